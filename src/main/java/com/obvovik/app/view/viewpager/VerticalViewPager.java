/*
 * Makes a ViewPager page vertically. A page transformer repositions the pages, and each touch
 * event has its x and y swapped and rescaled before the base class sees it, so a vertical drag
 * reads as a horizontal swipe. setCanScroll turns paging on and off.
 */
package com.obvovik.app.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import camera.Logger2;

import transformer.VerticalPageTransformer;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        this.setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public final MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Each axis is rescaled to the other's extent. On a 400x800 view, a touch at (100, 400)
        // becomes (400/800*400, 100/400*800) = (200, 200).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        // The event object is changed in place, and the returned event is that same object.
        ev.setLocation(newX, newY);

        return ev;
    }

    public boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, false is returned without consulting the base class, so no page swipe is
        // started.
        if (!canScroll) {
            Logger2.debug("VerticalViewPager","尝试滑动屏幕但被禁止了。");
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            Logger2.debug("VerticalViewPager","尝试滑动屏幕但被禁止了。");
            return false;
        }
        // The swapped event is not swapped back here, unlike in onInterceptTouchEvent.
        return super.onTouchEvent(swapXY(ev));
    }
}
