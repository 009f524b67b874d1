package com.obvovik.base.view.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid manager whose layout pass prints any exception instead of throwing.
 */
public class SafeStaggeredGridLayoutManager
        extends StaggeredGridLayoutManager
{
    @Override
    public final boolean supportsPredictiveItemAnimations()
    {
        return false;
    }

    /** Two vertical columns, as the party follow list lays them out. */
    public SafeStaggeredGridLayoutManager()
    {
        super(2, VERTICAL);
    }
    
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            // The parent's pass checks for gaps; any exception from it is printed and ends the
            // pass.
            super.onLayoutChildren(recycler, state);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public SafeStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
