/*
 * Holds a fill Paint and a Rect, each created on first use and then reused. Alongside them it
 * keeps a color and two edge flags taken from the constructor.
 */
package ui.tab;

import android.graphics.Paint;
import android.graphics.Rect;

public final class RectPainter {
    public boolean startAtEdge, endAtEdge;
    public int color;
    public Rect rect = null;
    public Paint paint = null;

    public RectPainter(int color, boolean startAtEdge, boolean endAtEdge) {
        this.color = color;
        this.startAtEdge = startAtEdge;
        this.endAtEdge = endAtEdge;
    }

    public void setColor(int color) {
        if (paint == null) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(color);
    }

    /**
     * Only left and right are updated, and a new rect starts with top and bottom at 0. The color
     * argument goes to the paint, not to the color field.
     */
    public void setBounds(int left, int width, int color) {
        if (rect == null) {
            rect = new Rect(left, 0, left + width, 0);
        } else {
            rect.left = left;
            rect.right = left + width;
        }
        setColor(color);
    }
}
