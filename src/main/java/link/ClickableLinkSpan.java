package link;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qmuiteam.qmui.link.ITouchableSpan;

import theme.SpanTheme;

/**
 * Clickable span that draws without color, background or underline and only
 * reacts to clicks while its view is attached to a window.
 */
public abstract class ClickableLinkSpan extends ClickableSpan implements ITouchableSpan, SpanTheme {

    public boolean selected;

    /**
     * Clicks that arrive after the widget has left its window are dropped, so onLinkClicked only
     * runs while the view is attached.
     */
    @Override
    public final void onClick(View widget) {
        if (widget.isAttachedToWindow()) {
            onLinkClicked();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Zero is fully transparent ARGB, so neither the text color nor a highlight background
        // shows, whatever the paint carried before.
        ds.setColor(0);
        ds.bgColor = 0;
        ds.setUnderlineText(false);
    }

    @Override
    public final void setPressed(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final void applyTheme(Resources.Theme t) {
    }

    public abstract void onLinkClicked();
}
