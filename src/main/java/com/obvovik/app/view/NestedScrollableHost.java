package com.obvovik.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a scrollable child that sits inside a ViewPager2 scrolling the same way, so a drag moves
 * the child while it can still scroll and the pager only once the child is at its end.
 */
public class NestedScrollableHost extends FrameLayout {

    private final int touchSlop;
    private float initialX;
    private float initialY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private ViewPager2 parentPager() {
        ViewParent p = getParent();
        while (p != null && !(p instanceof ViewPager2)) {
            p = p.getParent();
        }
        return (ViewPager2) p;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canChildScroll(int orientation, float delta) {
        View child = child();
        if (child == null) return false;
        int direction = -(int) Math.signum(delta);
        return orientation == ViewPager2.ORIENTATION_HORIZONTAL
                ? child.canScrollHorizontally(direction)
                : child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 pager = parentPager();
        if (pager == null) return;
        int orientation = pager.getOrientation();
        // Nothing to share when the child cannot scroll the pager's way at all.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return;

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // The pager moves more readily than the child, hence the halved cross-axis delta.
            float scaledDx = Math.abs(dx) * (horizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (horizontal ? 1f : .5f);
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (horizontal == (scaledDy > scaledDx)) {
                    // A drag across the pager's axis: let every parent handle it.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Along the pager's axis: the child keeps it while it can scroll that way.
                    getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, horizontal ? dx : dy));
                }
            }
        }
    }
}
