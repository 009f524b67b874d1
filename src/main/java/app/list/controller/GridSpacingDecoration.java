/*
 * Sets per-item offsets for a grid of `spanCount` columns. It splits the horizontal spacing so
 * that every column gets the same total inset and gaps between columns equal `spacing`. Edge mode
 * also pads the outer sides; the offsets are mirrored for right-to-left locales, and the top
 * offset depends on whether the item is in the first row.
 */
package app.list.controller;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.net.DpUtil;
import textdir.LayoutDirectionHelper;

import java.util.Locale;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public int spacing;
    public int spanCount;
    public int verticalSpacing;

    /**
     * Both spacings are converted from dp to pixels once here; `spanCount` must be above zero,
     * since the offset math divides by it.
     */
    public GridSpacingDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = DpUtil.dpToPx(spacing);
        this.verticalSpacing = DpUtil.dpToPx(verticalSpacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Assumes items fill rows in adapter order, one cell per item.
        int column = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            int layoutDirectionFromLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            int edgeFlag = LayoutDirectionHelper.FLAG;
            // Layout direction 1 is right-to-left, so the left and right formulas swap.
            if (layoutDirectionFromLocale == 1) {
                rect.right = this.spacing - ((this.spacing * column) / this.spanCount);
                rect.left = ((column + 1) * this.spacing) / this.spanCount;
            } else {
                // Example with spacing 30 and 3 columns: left is 30, 20, 10 and right is 10, 20,
                // 30 for columns 0 to 2, so each column gets 40 and every gap (10 + 20, 20 + 10)
                // is 30.
                rect.left = this.spacing - ((this.spacing * column) / this.spanCount);
                rect.right = ((column + 1) * this.spacing) / this.spanCount;
            }
            // The first row gets `verticalSpacing` on top, and every item gets `spacing`, not
            // `verticalSpacing`, as its bottom offset.
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.verticalSpacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        int innerFlag = LayoutDirectionHelper.FLAG;
        if (layoutDirection == 1) {
            rect.right = (this.spacing * column) / this.spanCount;
            rect.left = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        } else {
            // Example with spacing 30 and 3 columns: left is 0, 10, 20 and right is 20, 10, 0, so
            // the outer edges get nothing and each inner gap is 30; integer division can make
            // column widths differ by a pixel.
            rect.left = (this.spacing * column) / this.spanCount;
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        }
        // Without edges, only rows after the first get a top offset.
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.verticalSpacing;
        }
    }
}
