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
    public final boolean b1()
    {
        return false;
    }

    public SafeStaggeredGridLayoutManager()
    {
        super();
    }
    
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            // Calls u1 with true directly rather than the parent's onLayoutChildren. Any exception
            // from it is printed and ends the pass.
            u1(recycler, state, true);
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
