/*
 * A list view controller for rooms that adds no behaviour of its own. It passes the context, data
 * source, host, refresh layout and recycler view straight to its base class.
 */
package app.roomlist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvovik.base.event.SimpleEventHandler;

import app.list.controller.BaseListViewController;

import listdata.ItemAdapter;
import listdata.ListAdapterHost;

public final class RoomListAdapter extends BaseListViewController {

    /**
     * Static, so one handler is shared by every instance.
     */
    public static SimpleEventHandler sharedEventHandler;

    public RoomListAdapter(Context ctx, ItemAdapter<Object, Object> dataSource, ListAdapterHost<Object> host,
            SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(ctx, dataSource, host, swipeRefreshLayout, recyclerView);
    }

}
