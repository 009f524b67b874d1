/*
 * A ViewPager whose swipe paging stays off until pagingEnabled is set, and whose one-argument
 * setCurrentItem uses the stored smoothScroll flag instead of a fixed choice. Both touch handlers
 * forward to ViewPager only while paging is enabled.
 */
package com.obvovik.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerCompat
        extends ViewPager
{
    /**
     * Starts false, so a new pager ignores swipes until setPagingEnabled(true) is called.
     */
    public boolean pagingEnabled = false;
    public boolean smoothScroll = true;
    
    public ViewPagerCompat(Context context)
    {
        super(context);
    }
    
    public ViewPagerCompat(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (pagingEnabled)
            return super.onInterceptTouchEvent(event);
        // Returning false from both touch handlers leaves the gesture to the children and never
        // starts a page drag.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        if (pagingEnabled)
            return super.onTouchEvent(event);
        return false;
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll)
    {
        // Inside this method the parameter shadows the smoothScroll field, so the caller's choice
        // wins.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item)
    {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setPagingEnabled(boolean enabled)
    {
        this.pagingEnabled = enabled;
    }

    public void setSmoothScroll(boolean smoothScroll)
    {
        this.smoothScroll = smoothScroll;
    }
    
}
