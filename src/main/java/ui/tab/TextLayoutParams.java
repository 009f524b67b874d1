/*
 * Mutable layout settings for one text item, whose width limits fall back to the intrinsic width
 * of an attached CompoundDrawable.
 */
package ui.tab;

import android.view.Gravity;

public final class TextLayoutParams {
    public CharSequence text;
    public int start = 0;
    public int end = 0;
    public int left;
    public int top;
    public int maxLines = 1;
    public boolean singleLine;
    public int gravity = Gravity.CENTER;
    public int gravityOverride;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    /**
     * A value of -1 means unset. The getters then return the drawable's intrinsic width, or -1
     * when no drawable is attached.
     */
    public int minWidth = -1;
    public int maxWidth = -1;
    public int right;
    public int bottom;
    public float scale = 1f;
    public CompoundDrawable drawable = null;

    public TextLayoutParams(CharSequence text) {
        this.text = text;
    }

    public int getMaxWidth() {
        int result = maxWidth;
        if (result == -1 && drawable != null) {
            result = drawable.getIntrinsicWidth();
        }
        return result;
    }

    public int getMinWidth() {
        int result = minWidth;
        if (result == -1 && drawable != null) {
            result = drawable.getIntrinsicWidth();
        }
        return result;
    }
}
