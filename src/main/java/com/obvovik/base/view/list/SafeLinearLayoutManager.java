/*
 * A LinearLayoutManager with predictive item animations turned off. Its layout pass catches any
 * Exception, prints the stack trace and carries on. CenterLinearLayoutManager builds on it.
 */
package com.obvovik.base.view.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeLinearLayoutManager
        extends LinearLayoutManager
{
    @Override
    public final boolean supportsPredictiveItemAnimations()
    {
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
            // The swallowed exception can leave this pass with fewer children laid out than the
            // adapter holds.
            e.printStackTrace();
        }
    }

    public SafeLinearLayoutManager(Context context)
    {
        super(context);
    }

    public SafeLinearLayoutManager(Context context, boolean reverseLayout)
    {
        // 0 is the HORIZONTAL orientation constant, so this constructor always makes a horizontal
        // list, reversed when reverseLayout is true.
        super(context, 0, reverseLayout);
    }

    public SafeLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
