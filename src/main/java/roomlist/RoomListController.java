package roomlist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvovik.app.event.room.RoomListEvent;
import com.obvovik.base.event.SimpleEventHandler;

import paging.BaseListAdapter;
import partydata.PartyDataLoader;

/**
 * Connects a party tab's loader to its list: attaches the adapter, loads the next page when the
 * list is scrolled to its end, shows the refresh spinner for the first page and shows each loaded
 * page (handleListEvent).
 */
public final class RoomListController {
    /** The bus handler of the tab created last; the tab that goes away unregisters and clears it. */
    public static SimpleEventHandler sharedEventHandler;

    public final Context context;
    public final PartyDataLoader dataSource;
    public final BaseListAdapter<Object> adapter;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /** Scrolls back to the top when rows are inserted at the top. */
    public final RecyclerView.AdapterDataObserver dataObserver;
    private boolean dataLoaded;

    public RoomListController(Context context, PartyDataLoader dataSource, BaseListAdapter<Object> adapter,
                              SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.context = context;
        this.dataSource = dataSource;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0 && recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        };
        adapter.registerAdapterDataObserver(dataObserver);
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        dataSource.loadMore();
                    }
                }
            });
        }
    }

    /** True once a page has been shown. */
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /** Shows the refresh spinner, posted so it runs after layout. */
    public void showLoadingForFirstPage() {
        if (refreshLayout != null) {
            refreshLayout.post(() -> refreshLayout.setRefreshing(true));
        }
    }

    /** Stops the spinner; unless the load failed, shows the loader's items. */
    public void handleListEvent(RoomListEvent event) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (event.isFailed()) {
            return;
        }
        dataLoaded = true;
        adapter.setItems(dataSource.pageData.items);
    }
}
