/*
 * Starts loading the next page when a scroll brings the end of the list into view, and owns a
 * footer view that reports loading state. In both providers `getFirstVisiblePosition` returns the
 * layout manager's total item count and `getLastVisiblePosition` returns the first visible
 * position. `onScrolled` compares these with the attached child count to decide when to call
 * `loadMore`. That call is gated by `loadingMore` and `hasMore`, which the list controller writes
 * after each page arrives.
 */
package app.list.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obvovik.base.view.list.LoadMoreFooterView;

import listdata.ListAdapterHost;
import loadmore.LoadMoreCallback;
import loadmore.LoadMoreView;
import actions.RetryTask;
import register.birthday.watchers.ListElementFactory;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts false, so no load-more happens until a loaded page reports that more exist.
     */
    public boolean hasMore = false;
    public LoadMoreCallback loadMoreCallback;
    public boolean loadMoreEnabled = true;
    /**
     * True from `loadMore` until the controller clears it after the page arrives, which blocks
     * duplicate requests.
     */
    public boolean loadingMore;
    public PositionProvider positionProvider;
    public LoadMoreView stateListener;
    public View footerView;
    public int childCount;
    /**
     * Snapshot of the item count, refreshed on construction and on every scroll.
     */
    public int totalItemCount;

    public interface PositionProvider {
        int getFirstVisiblePosition();

        int getLastVisiblePosition();
    }

    public static final class LinearPositionProvider implements PositionProvider {
        public final LinearLayoutManager layoutManager;

        public LinearPositionProvider(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public final int getFirstVisiblePosition() {
            // Returns the total item count, which is used as the list length.
            return this.layoutManager.getItemCount();
        }

        @Override
        public final int getLastVisiblePosition() {
            return this.layoutManager.findFirstVisibleItemPosition();
        }
    }

    public static final class StaggeredPositionProvider implements PositionProvider {
        public final StaggeredGridLayoutManager layoutManager;

        public StaggeredPositionProvider(StaggeredGridLayoutManager staggeredGridLayoutManager) {
            this.layoutManager = staggeredGridLayoutManager;
        }

        @Override
        public final int getFirstVisiblePosition() {
            return this.layoutManager.getItemCount();
        }

        @Override
        public final int getLastVisiblePosition() {
            StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
            // Staggered grids report one first-visible position per span; the smallest one is
            // used.
            int[] positions = staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
            // With no spans, `Integer.MAX_VALUE` is returned.
            int minPosition = Integer.MAX_VALUE;
            for (int position : positions) {
                minPosition = Math.min(position, minPosition);
            }
            return minPosition;
        }
    }

    public LoadMoreScrollListener(Context context, ListAdapterHost listAdapterHost, LinearLayoutManager linearLayoutManager) {
        this.positionProvider = new LinearPositionProvider(linearLayoutManager);
        initFooter(context, listAdapterHost);
    }

    public final void initFooter(Context context, ListAdapterHost listAdapterHost) {
        this.totalItemCount = this.positionProvider.getFirstVisiblePosition();
        this.positionProvider.getLastVisiblePosition();
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(context);
        // In a staggered grid the footer spans every column so it sits on its own row; -2 is
        // WRAP_CONTENT.
        if (this.positionProvider instanceof StaggeredPositionProvider) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-2, -2);
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            loadMoreFooterView.setLayoutParams(layoutParams);
        }
        // The footer is added to the adapter hidden and also serves as the state listener that
        // receives `onLoading` and `onLoadFinish`.
        listAdapterHost.addFooterView(loadMoreFooterView);
        loadMoreFooterView.setVisibility(View.GONE);
        this.footerView = loadMoreFooterView;
        loadMoreFooterView.setOnClickListener(new RetryTask(this, 11));
        this.stateListener = loadMoreFooterView;
    }

    public final void loadMore() {
        // No-op while a page is loading or when no further pages exist.
        if (this.loadingMore || !this.hasMore) {
            return;
        }
        // Set before the callback so scroll events fired during the request can't start a second
        // load.
        this.loadingMore = true;
        LoadMoreView loadMoreView = this.stateListener;
        if (loadMoreView != null) {
            loadMoreView.onLoading();
        }
        LoadMoreCallback callback = this.loadMoreCallback;
        if (callback != null) {
            ((ListElementFactory) callback).onLoadMore();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Also runs after layout passes where the visible range changes, not only for user drags.
        this.childCount = recyclerView.getChildCount();
        this.totalItemCount = this.positionProvider.getFirstVisiblePosition();
        // Example: 50 items, 10 attached children and first visible position 40 gives 40 <= 40, so
        // loading starts as the last items come into view.
        if (this.totalItemCount - this.childCount <= this.positionProvider.getLastVisiblePosition() + 0) {
            loadMore();
        }
    }

    public LoadMoreScrollListener(Context context, ListAdapterHost listAdapterHost, StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.positionProvider = new StaggeredPositionProvider(staggeredGridLayoutManager);
        initFooter(context, listAdapterHost);
    }
}
