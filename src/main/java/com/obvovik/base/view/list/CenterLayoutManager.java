/*
 * A LinearLayoutManager whose smooth scroll uses its own scroller. That scroller ignores the snap
 * preference and moves the target view so its midpoint lands on the box point that
 * IntMath.pointInSpan computes.
 */
package com.obvovik.base.view.list;

import mathutil.IntMath;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager
        extends LinearLayoutManager
{
    @Override
    public final void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int targetPosition)
    {
        CenterLayoutSmoothScroller smoothScroller
                = new CenterLayoutSmoothScroller(rv.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        // Each call creates a new scroller; startSmoothScroll replaces any smooth scroll already
        // running.
        startSmoothScroll(smoothScroller);
    }

    public static final class CenterLayoutSmoothScroller
            extends LinearSmoothScroller
    {
        public CenterLayoutSmoothScroller(Context context)
        {
            super(context);
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference)
        {
            int dt = IntMath.pointInSpan(boxEnd, boxStart, 2, boxStart);
            // The view's midpoint is subtracted from the box point. For a view spanning 100..300
            // (midpoint 200) and a box point of 540, dx = 540 - 200 = 340.
            int dx = dt - (viewStart + (viewEnd - viewStart) / 2);
            return dx;
        }
        
    }

    /**
     * The only constructor takes the attribute set and style arguments that LinearLayoutManager
     * reads its layout options from.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
}
