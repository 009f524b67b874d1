/*
 * A layout manager that lays out every adapter item at the top-left corner on each pass. Items are
 * sized to their measured width and height. gap is zero, so the x offset is zero for every item
 * and the items overlap. There is no scrolling or recycling logic; every item is bound on every
 * layout.
 */
package com.obvovik.base.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PraiseListLayoutManager
        extends RecyclerView.LayoutManager
{

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        // Detaching all current views into scrap first lets the loop fetch them back from the
        // recycler without adding duplicates.
        detachAndScrapAttachedViews(recycler);

        int childCount = getItemCount();
        for (int i = 0; i < childCount; ++i)
        {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);

            int gap = 0;
            // The offset counts down toward the last item. With a gap of 10 and 3 items the
            // offsets would be 20, 10 and 0, so later items sit further left. With gap 0 all are
            // 0.
            int xOffset = gap * (childCount - 1 - i);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, xOffset, 0,
                    xOffset + width, height);
        }
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams()
    {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final boolean isAutoMeasureEnabled()
    {
        // Auto-measure makes RecyclerView run layout during measurement, so a wrap_content
        // RecyclerView can size itself to these children.
        return true;
    }
    
}
