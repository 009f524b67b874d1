/*
 * Behaves like CenterLayoutManager but builds on SafeLinearLayoutManager, so it also gets that
 * class's guarded layout pass and has predictive animations off. Its scroller places the target
 * view's midpoint on the box point from IntMath.pointInSpan and moves more slowly, taking 100 ms
 * per inch of travel.
 */
package com.obvovik.base.view.list;

import mathutil.IntMath;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager
        extends SafeLinearLayoutManager
{
    @Override
    public final void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int targetPosition)
    {
        CenterLinearSmoothScroller smoothScroller
                = new CenterLinearSmoothScroller(rv.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }

    public static final class CenterLinearSmoothScroller
            extends LinearSmoothScroller
    {
        public CenterLinearSmoothScroller(Context context)
        {
            super(context);
        }

        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {
            // This is milliseconds per pixel. At densityDpi 400 it gives 0.25 ms per pixel, so a
            // 1000 px scroll takes about 250 ms of travel time.
            return 100f / (float) displayMetrics.densityDpi;
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference)
        {
            int dt = IntMath.pointInSpan(boxEnd, boxStart, 2, boxStart);
            // Integer division rounds the midpoint down. A view spanning 10..15 has midpoint 12,
            // so a box point of 50 gives dx = 38.
            int dx = dt - (viewStart + (viewEnd - viewStart) / 2);
            return dx;
        }
    }

    public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
