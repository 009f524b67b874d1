/*
 * Draws a tab indicator drawable by interpolating between two title rectangles.
 * onPositionDataProvide stores the title bounds, and the page callbacks store the current position
 * and the swipe fraction; each of these, and each setter except the two interpolator setters,
 * calls invalidate. onDraw then reads that shared state to place one drawable. Nothing is drawn
 * until both a drawable and at least one title rectangle are present.
 */
package com.obvovik.app.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Collections;
import java.util.List;

/**
 * Tab indicator that draws a drawable under the selected title. In mode 2 the drawable is
 * drawableWidth wide and centred on the title, otherwise it spans the title less xOffset on each
 * side; it sits yOffset above the bottom. While swiping, its left edge follows startInterpolator and
 * its right edge endInterpolator.
 */
public class CommonPagerIndicator extends View implements yz.c_2 {

    /**
     * Any other mode value, including the default 0, uses the span layout: the title's edges inset
     * by xOffset.
     */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private Drawable indicatorDrawable;
    private float drawableHeight;
    private float drawableWidth;
    private float xOffset;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    /**
     * Starts empty rather than null, so onDraw's isEmpty check returns early until bounds are
     * provided.
     */
    private List<Rect> titleBounds = Collections.emptyList();
    private int position;
    private float positionOffset;
    /**
     * Reused on every draw instead of allocating a rectangle per frame; it is only valid during
     * onDraw.
     */
    private final Rect drawRect = new Rect();

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        invalidate();
    }

    public float getDrawableHeight() {
        return drawableHeight;
    }

    public void setDrawableHeight(float drawableHeight) {
        this.drawableHeight = drawableHeight;
        invalidate();
    }

    public float getDrawableWidth() {
        return drawableWidth;
    }

    public void setDrawableWidth(float drawableWidth) {
        this.drawableWidth = drawableWidth;
        invalidate();
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null falls back to linear, so onDraw can always call getInterpolation without a null
        // check.
        this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset is the fraction of the way from page position toward position + 1, so
        // onDraw blends the two titles by it.
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Clearing the offset makes the indicator rest fully on the selected title, even if no
        // scroll callback with offset 0 arrives.
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        // Null becomes an empty list so later size and isEmpty calls never see null.
        this.titleBounds = titleBounds != null ? titleBounds : Collections.<Rect>emptyList();
        invalidate();
    }

    private float left(Rect bounds) {
        // Example: a title with left 100 and right 300 has centre 200; in mode 2 with
        // drawableWidth 40 the left edge is 180, otherwise with xOffset 10 it is 110.
        return mode == MODE_EXACTLY ? bounds.exactCenterX() - drawableWidth / 2f : bounds.left + xOffset;
    }

    private float right(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() + drawableWidth / 2f : bounds.right - xOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorDrawable == null || titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        // Both indexes are clamped to the list, so a position past the last title, or the last
        // page itself, uses the same rectangle for current and next and the indicator stays still.
        Rect current = titleBounds.get(Math.max(0, Math.min(position, last)));
        Rect next = titleBounds.get(Math.max(0, Math.min(position + 1, last)));
        // Example: current left 110, next left 310, offset 0.5 with a linear interpolator gives
        // 110 + 200 * 0.5 = 210.
        float l = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(positionOffset);
        float r = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(positionOffset);
        // Example: view height 48 and yOffset 4 give bottom 44, and with drawableHeight 6 the top
        // is 38.
        float bottom = getHeight() - yOffset;
        // The float edges are truncated to whole pixels by the int casts.
        drawRect.set((int) l, (int) (bottom - drawableHeight), (int) r, (int) bottom);
        indicatorDrawable.setBounds(drawRect);
        indicatorDrawable.draw(canvas);
    }
}
