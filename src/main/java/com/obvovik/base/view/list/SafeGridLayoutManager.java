/*
 * A GridLayoutManager with predictive item animations turned off. Its layout pass catches any
 * Exception, prints the stack trace and keeps the app running, which may leave that pass only
 * partly done.
 */
package com.obvovik.base.view.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeGridLayoutManager
        extends GridLayoutManager
{
    public SafeGridLayoutManager(Context context, int spanCount)
    {
        super(context, spanCount);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations()
    {
        // Returning false means RecyclerView runs no pre-layout pass for predictive item
        // animations.
        return false;
    }
    
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            super.onLayoutChildren(recycler, state);
        }
        catch (Exception e)
        {
            // The exception is printed and dropped; the next layout pass starts afresh.
            e.printStackTrace();
        }
    }

    public SafeGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
