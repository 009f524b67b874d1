package app.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DpUtil;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;

    /**
     * Spacing arguments are in dp and are converted to pixels once here.
     */
    public SpacingItemDecoration(int horizontal, int vertical) {
        this.horizontalSpacing = DpUtil.dpToPx(horizontal);
        this.verticalSpacing = DpUtil.dpToPx(vertical);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager, and any other manager throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // Every item gets top, left and right spacing. The item at adapter position getItemCount() - 1
            // also gets bottom spacing.
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpacing;
            }

            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        } else {
            // Every item gets left, top and bottom spacing. The item at adapter position getItemCount() - 1
            // also gets right spacing.
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpacing;
            }

            outRect.left = horizontalSpacing;
            outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
