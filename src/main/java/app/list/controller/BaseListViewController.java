/*
 * Ties a paged data source to a RecyclerView. Setup installs a layout manager, a load-more scroll
 * listener whose callback is built from the data source, and an optional pull-to-refresh listener.
 * `loadFirstPage` asks the data source to refresh and then schedules the loading indicator.
 * Results come back through `onListEvent`, which accepts only events carrying the data source's
 * current request tag. For those events it stops the spinner and, unless the load failed, pushes
 * the items into the adapter, resets the load-more state and shows or hides the empty view.
 */
package app.list.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.DelayedAction;
import com.netease.nimlib.d.d.h.t_2;
import com.obvovik.base.event.EventWithRequestTag;
import com.obvovik.base.view.list.SafeLinearLayoutManager;
import com.obvovik.base.view.list.SafeStaggeredGridLayoutManager;
import app.diff.BaseDiffAdapter;
import listdata.ItemAdapter;
import listdata.ListAdapterHost;
import loadmore.LoadMoreView;
import camera.Logger2;
import register.birthday.watchers.ListElementFactory;

import java.util.Objects;

public class BaseListViewController<ListItemDataType, RequestTag>  {
    public final Context context;
    
    
    /**
     * Shown in the RecyclerView; if it is a BaseDiffAdapter it also gets the scroll-to-top
     * observer.
     */
    public ListAdapterHost<ListItemDataType> adapter;
    /**
     * Supplies the request tag that events are matched against and the `pageData` whose items and
     * `hasMore` flag are read after each load.
     */
    public ItemAdapter<ListItemDataType, RequestTag> dataSource;
    /**
     * Created in `setupRecyclerView`; `onListEvent` writes its loading flags after every
     * successful load.
     */
    public LoadMoreScrollListener loadMoreListener;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Optional; when null, as with the shorter constructor, the empty-state toggling is skipped.
     */
    public View emptyView;
    
    public Runnable pendingRunnable;
    public RecyclerView.AdapterDataObserver adapterObserver;
    
    /**
     * Set true once a matching, non-failed event has delivered items.
     */
    public boolean dataLoaded = false;
    /**
     * Cleared after the observer scrolls to the top on an insertion at position 0.
     */
    public boolean autoScroll = true;

    /**
     * Setup runs last because it reads the adapter, data source, refresh layout and RecyclerView
     * fields assigned before it.
     */
    public BaseListViewController(Context context, ItemAdapter<ListItemDataType, RequestTag> dataSource, ListAdapterHost<ListItemDataType> adapter, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.context = context;
        this.adapter = adapter;
        this.dataSource = dataSource;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        setupRecyclerView();
    }

    public BaseListViewController(Context context, ItemAdapter<ListItemDataType, RequestTag> dataSource, ListAdapterHost<ListItemDataType> adapter, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, View emptyView) {
        this.context = context;
        this.adapter = adapter;
        this.dataSource = dataSource;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // Only diff adapters get the observer, and the null check keeps a repeated setup from
        // registering a second one.
        if (this.adapter instanceof BaseDiffAdapter) {
            if (adapterObserver == null) {
                this.adapter.registerAdapterDataObserver(adapterObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        // Only insertions that start at position 0 scroll to the top; items
                        // appended further down leave the scroll position alone.
                        if (positionStart != 0) {
                            return;
                        }
                        boolean tmp = autoScroll;
                        recyclerView.scrollToPosition(0);
                        autoScroll = false;
                    }
                });
            }
        }

        // Keeps a SafeLinearLayoutManager or SafeStaggeredGridLayoutManager already on the view;
        // anything else, including none, is replaced by a new vertical SafeLinearLayoutManager
        // (orientation 1 is vertical).
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof SafeLinearLayoutManager) {
            this.loadMoreListener = new LoadMoreScrollListener(this.context, this.adapter, (LinearLayoutManager) layoutManager);
        } else if (layoutManager instanceof SafeStaggeredGridLayoutManager) {
            this.loadMoreListener = new LoadMoreScrollListener(this.context, this.adapter, (SafeStaggeredGridLayoutManager) layoutManager);
        } else {
            layoutManager = new SafeLinearLayoutManager(this.context);
            ((LinearLayoutManager) layoutManager).setOrientation(1);
            this.loadMoreListener = new LoadMoreScrollListener(this.context, this.adapter, (LinearLayoutManager) layoutManager);
        }
        this.recyclerView.addOnScrollListener(this.loadMoreListener);
        // `loadMore` casts this callback to ListElementFactory and calls its `onLoadMore`, so the
        // next page is fetched through this data-source-backed factory.
        this.loadMoreListener.loadMoreCallback = new ListElementFactory(this.dataSource, 7);
        this.recyclerView.setHasFixedSize(true);
        // Keeps up to 10 off-screen item views attached for reuse without rebinding.
        this.recyclerView.setItemViewCacheSize(10);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setAdapter(this.adapter);
        // The layout manager chosen above is attached here, including a newly created one.
        this.recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is wired only when a refresh layout was supplied.
        if (this.refreshLayout != null) {
            this.refreshLayout.setOnRefreshListener(new t_2(this, 19));
        }
    }



    public final void loadFirstPage() {
        Logger2.debugf("BaseListViewController", "loadFirstPageData: %s", this);
        // The data source starts its load first; its completion arrives later in `onListEvent`.
        dataSource.refresh();
        showLoadingForFirstPage();
    }



    public final void onListEvent(EventWithRequestTag eventWithRequestTag) {
        Logger2.debugf("BaseListViewController", "onListEvent: %s %s", this, Boolean.valueOf(eventWithRequestTag.requestTag.equals(dataSource.getRequestTag())));
        // Events whose tag doesn't equal the data source's current tag are ignored entirely, which
        // keeps another list's load from changing this one.
        if (eventWithRequestTag.requestTag.equals(dataSource.getRequestTag())) {
            Logger2.debug("BaseListViewController", "tryToStopLoading");
            if (refreshLayout != null) {
                // The spinner stops for failed loads as well as successful ones.
                refreshLayout.setRefreshing(false);
            }
            if (eventWithRequestTag.isFailed()) {
                // A failed load changes nothing beyond the spinner: items, load-more flags and the
                // empty view keep their previous state.
                return;
            }
            
            dataLoaded = true;
            // Diff adapters receive the new list to diff against the old one; any other adapter
            // has its items replaced and redraws in full.
            if (adapter instanceof BaseDiffAdapter) {
                ((BaseDiffAdapter) adapter).submitList(dataSource.pageData.items, null);
            } else {
                adapter.setItems(dataSource.pageData.items);
                adapter.notifyDataSetChanged();
            }
            LoadMoreScrollListener loadMoreListener = this.loadMoreListener;
            boolean hasMore = dataSource.pageData.hasMore;
            Objects.requireNonNull(loadMoreListener);
            loadMoreListener.loadMoreEnabled = false;
            // Clearing `loadingMore` lets the next near-end scroll start another page, and
            // `hasMore` from the page data decides whether it may.
            loadMoreListener.loadingMore = false;
            loadMoreListener.hasMore = hasMore;
            LoadMoreView loadMoreView = loadMoreListener.stateListener;
            if (loadMoreView != null) {
                // Lets the footer show whether more pages exist.
                loadMoreView.onLoadFinish(hasMore);
            }
            boolean isEmpty = dataSource.pageData.items.size() == 0;
            // The empty view is visible only for zero items and hidden otherwise.
            if (isEmpty) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void showLoadingForFirstPage() {
        Logger2.debugf("BaseListViewController", "tryToShowLoadingForLoadFirstPageData: %s", this);

        if (this.refreshLayout != null) {
            // Posted to the refresh layout's message queue with a 1 ms delay, so the loading state
            // is applied after the current UI work finishes.
            this.refreshLayout.postDelayed(new DelayedAction(this, 8), 1L);
        }
    }
}
