// Stand-in for WaveSideBar (com.gjiazhe.wavesidebar): a vertical index bar (e.g. "#", "A".."Z") drawn
// along the view's right edge. Touching or sliding over it reports the item under the finger to the
// OnSelectIndexItemListener, and the items near the finger bulge out to the left in a wave.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items = new String[0];
    private OnSelectIndexItemListener listener;
    private int current = -1;
    private float touchY = -1;
    private float itemHeight;
    private float barTop;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the WaveSideBar library, which reads its own styled attributes (such as text colour,
     * text size and bar position) from attrs, this stub reads none of them: attrs only reaches
     * View, the text size is fixed at 12sp, and the colours are fixed in onDraw.
     */
    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setIndexItems(String... indexItems) {
        items = indexItems == null ? new String[0] : indexItems.clone();
        current = -1;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener l) {
        listener = l;
    }

    private void measureBar() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        itemHeight = (fm.descent - fm.ascent) * 1.2f;
        if (itemHeight <= 0) {
            itemHeight = paint.getTextSize() * 1.4f;
        }
        float maxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (items.length > 0 && itemHeight * items.length > maxHeight) {
            itemHeight = maxHeight / items.length;
        }
        barTop = getPaddingTop() + (maxHeight - itemHeight * items.length) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.length == 0) {
            return;
        }
        measureBar();
        float baseX = getWidth() - getPaddingRight() - paint.getTextSize();
        float wave = paint.getTextSize() * 3f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < items.length; i++) {
            float centerY = barTop + itemHeight * (i + 0.5f);
            float shift = 0f;
            if (touchY >= 0) {
                float distance = Math.abs(centerY - touchY) / (itemHeight * 3f);
                if (distance < 1f) {
                    shift = wave * (float) (0.5 + 0.5 * Math.cos(Math.PI * distance));
                }
            }
            paint.setColor(i == current ? Color.parseColor("#FF4081") : Color.GRAY);
            paint.setFakeBoldText(i == current);
            canvas.drawText(items[i], baseX - shift, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.length == 0) {
            return false;
        }
        measureBar();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the bar itself (the right strip) start a selection.
                if (event.getX() < getWidth() - getPaddingRight() - paint.getTextSize() * 2.5f) {
                    return false;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                int index = (int) ((touchY - barTop) / itemHeight);
                index = Math.max(0, Math.min(items.length - 1, index));
                if (index != current) {
                    current = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(items[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchY = -1;
                current = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
