/*
 * A SwipeRefreshLayout that gives up a gesture once it drifts sideways. It records X on
 * ACTION_DOWN and stops intercepting after a horizontal move passes the touch slop, so a
 * horizontally scrolling child keeps the drag. Every other event goes through SwipeRefreshLayout's
 * own interception.
 */
package com.obvovik.base.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CPSwipeRefreshLayout
        extends SwipeRefreshLayout
{
    public float touchDownX;
    public int touchSlop;
    
    public CPSwipeRefreshLayout(Context context)
    {
        this(context, null);
    }

    public CPSwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The distance in pixels, scaled for screen density, that a finger may travel before it
        // counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested. With slop 24 and a down at x=100, a move to
                // x=130 gives 30 > 24, so this returns false and the refresh pull is not
                // intercepted.
                if (Math.abs(ev.getX() - touchDownX) > touchSlop)
                    return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
    
}
