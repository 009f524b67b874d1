/*
 * Lays out RecyclerView items with flexbox wrapping, while reporting that neither axis can scroll,
 * so the RecyclerView does not scroll its content. The layout pass is wrapped so that a failure
 * inside the flexbox manager stays within this class. The constructors only forward their
 * arguments.
 */
package com.obvovik.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * FlexboxLayoutManager that never scrolls (both scroll directions fixed to false) and a layout
 * pass that does not propagate exceptions.
 */
public class UnScrollableFlexboxLayoutManager extends FlexboxLayoutManager {
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Only Exception subclasses are caught and printed. Errors still propagate to the
            // RecyclerView.
            e.printStackTrace();
        }
    }

    public UnScrollableFlexboxLayoutManager(Context context) {
        super(context);
    }

    public UnScrollableFlexboxLayoutManager(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
