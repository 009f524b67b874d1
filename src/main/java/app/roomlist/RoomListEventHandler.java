/*
 * Updates a room list when a room list event arrives on the main thread, which lets it touch
 * views. Events for other requests are ignored, the empty placeholder is shown or hidden from the
 * event's total, and the event is then handed to the list adapter.
 */
package app.roomlist;

import android.view.View;
import android.view.ViewGroup;

import com.obvovik.app.event.room.RoomListEvent;
import com.obvovik.base.event.SimpleEventHandler;

import listdata.ItemAdapter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class RoomListEventHandler extends SimpleEventHandler {

    public final ItemAdapter pageLoader;

    public final ViewGroup emptyView;

    public final RoomListAdapter adapter;

    public RoomListEventHandler(ItemAdapter pageLoader, ViewGroup emptyView, RoomListAdapter adapter) {
        this.pageLoader = pageLoader;
        this.emptyView = emptyView;
        this.adapter = adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomListEvent event) {
        // Events tagged for another request are dropped before any view is touched.
        if (event.isNotFromThisRequestTag(pageLoader.getRequestTag())) {
            return;
        }
        if (event.getTotal() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Forwarded whether or not the total is zero, so the adapter also handles empty results.
        adapter.onListEvent(event);
    }
}
