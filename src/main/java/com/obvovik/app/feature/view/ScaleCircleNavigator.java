/*
 * Draws a row of circles whose radius and colour are interpolated by each circle's distance from
 * scrollPosition, which the pager callbacks keep updated. Setters that change sizes or the count
 * request a new layout; colour setters only redraw. Touches are turned into taps, and a tap's x is
 * mapped to a circle slot.
 */
package com.obvovik.app.feature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page-dot row for a MagicIndicator: one circle per page, the current page's circle grows to the
 * max radius in the selected colour while the pager scrolls, and a tap on a circle is handed to
 * the click listener with that circle's index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    /** Told which circle was tapped. */
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    /**
     * One Paint is reused for every circle; its colour is reset per circle in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int normalCircleColor = 0xFF999999;
    private int selectedCircleColor = 0xFF000000;
    private float minRadius;
    private float maxRadius;
    private float circleSpacing;
    /** Current page plus the scroll fraction towards the next one. */
    private float scrollPosition;
    private OnCircleClickListener circleClickListener;
    private float downX;
    private float downY;
    /**
     * Movement beyond this between down and up makes the touch a swipe, not a tap.
     */
    private final int touchSlop;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Defaults are 3dp and 4dp radii with an 8dp gap; at density 2 that is 6, 8 and 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        circleSpacing = 8 * density;
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCircleCount(int count) {
        // A negative count becomes 0. scrollPosition is pulled back onto a real circle; e.g. 4.0
        // with a new count of 3 becomes 2.0.
        circleCount = Math.max(0, count);
        scrollPosition = Math.min(scrollPosition, Math.max(0, circleCount - 1));
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    /** Radius of the circles of pages not shown; the max radius never drops below it. */
    public void setMinRadius(float radius) {
        minRadius = radius;
        // E.g. setMinRadius(5) while the max radius is 4 raises the max to 5.
        maxRadius = Math.max(maxRadius, radius);
        requestLayout();
        invalidate();
    }

    public void setMaxRadius(float radius) {
        // E.g. setMaxRadius(2) with a min radius of 3 stores 3.
        maxRadius = Math.max(radius, minRadius);
        requestLayout();
        invalidate();
    }

    public void setCircleSpacing(float spacing) {
        circleSpacing = spacing;
        requestLayout();
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    private float rowWidth() {
        if (circleCount == 0) {
            return 0;
        }
        // Every slot is sized by the max radius, so the row's width stays fixed while circles grow
        // and shrink. E.g. 3 circles, max radius 8, spacing 16: 3*16 + 2*16 = 80.
        return circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounded up so a fractional row width is not clipped; resolveSize then applies the
        // parent's constraint.
        int width = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** X of circle index's centre; the row is centred in the view. */
    private float centerX(int index) {
        // The spare width is split on both sides. E.g. width 100, no padding, row 80: start 10,
        // circle 0 at 18, circle 1 at 50.
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth()) / 2f;
        return start + maxRadius + index * (maxRadius * 2 + circleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the area inside the padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < circleCount; i++) {
            // 1 on the shown page, falling to 0 one page away.
            float weight = Math.max(0f, 1f - Math.abs(scrollPosition - i));
            paint.setColor(blend(normalCircleColor, selectedCircleColor, weight));
            canvas.drawCircle(centerX(i), cy, minRadius + (maxRadius - minRadius) * weight, paint);
        }
    }

    private static int blend(int from, int to, float fraction) {
        // Interpolates each channel on its own, truncating toward zero. Alpha uses >>> so the sign
        // bit is not smeared in. E.g. 0xFF999999 to 0xFF000000 at 0.5: red 153 - 76.5 = 76.5,
        // stored as 76.
        int a = (int) (((from >>> 24) & 0xFF) + ((((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * fraction));
        int r = (int) (((from >> 16) & 0xFF) + ((((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction));
        int g = (int) (((from >> 8) & 0xFF) + ((((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction));
        int b = (int) ((from & 0xFF) + (((to & 0xFF) - (from & 0xFF)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener the default handling applies and taps are not consumed.
        if (circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is what makes the view receive the matching up.
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the finger stayed within touchSlop on both axes.
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    int index = circleAt(event.getX());
                    if (index >= 0) {
                        circleClickListener.onClick(index);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** The circle whose slot (circle plus half the spacing each side) holds x, or -1. */
    private int circleAt(float x) {
        // Adjacent half-slots meet at the midpoint of the gap. An x in the centring margin beyond
        // half a gap from the end circles gives -1.
        float half = maxRadius + circleSpacing / 2f;
        for (int i = 0; i < circleCount; i++) {
            if (Math.abs(x - centerX(i)) <= half) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount == 0) {
            return;
        }
        // Clamped to the last circle in case the pager has more pages than circles; e.g. position
        // 2 with offset 0.4 gives 2.4.
        scrollPosition = Math.min(position + positionOffset, circleCount - 1);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount == 0) {
            return;
        }
        // Clamped at both ends so an out-of-range page still marks a real circle.
        scrollPosition = Math.max(0, Math.min(position, circleCount - 1));
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
