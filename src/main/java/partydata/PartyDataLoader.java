package partydata;

import com.obvovik.app.event.room.RoomListEvent;
import com.obvovik.app.feature.lantaren.entity.Room;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;

import apiurls.ApiUrls;
import app.request.OriginDataCallback;
import listdata.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of one party lobby tab ("type_follow" or "type_popular"). Each page is fetched from
 * LIST_PATH with the tab's type, the page number and the cursor the previous page returned; its
 * rooms ("list") are added to the items before a RoomListEvent with the page's data is posted under
 * this loader's request tag. A failed fetch posts a failed RoomListEvent.
 */
public final class PartyDataLoader extends ItemAdapter<Object, Object> {
    public static final String LIST_PATH = "/api/polaris/voice-room/list";

    /** Paging state: whether a page has arrived, the last page, the next cursor and the items. */
    public static final class Registry {
        public boolean loaded;
        public int page;
        public String cursor;
        public final List<Object> items;

        Registry(List<Object> items) {
            this.items = items;
        }
    }

    public final String tag;
    public final Registry registry = new Registry(pageData.items);
    private boolean loading;

    public PartyDataLoader(Object requestTag, String tag) {
        super(requestTag);
        this.tag = tag;
    }

    /** Fetches the first page again. */
    public void reload() {
        refresh();
    }

    /** Drops the cursor and loaded state and fetches the first page again. */
    public void reset() {
        registry.loaded = false;
        registry.page = 0;
        registry.cursor = null;
        refresh();
    }

    @Override
    protected void requestPage(final int page) {
        if (page > 0 && loading) {
            return;
        }
        loading = true;
        RequestWithJsonDataReturn<Object> request = new RequestWithJsonDataReturn<>();
        request.getRequestData()
                .setRequestUrl(ApiUrls.host + LIST_PATH)
                .addQueryData("type", tag)
                .addQueryData("page", page)
                .addQueryData("cursor", page == 0 || registry.cursor == null ? "" : registry.cursor);
        request.setRequestHandler(new OriginDataCallback<Object, JsonData>() {
            @Override
            public Object processOriginData(JsonData answer) {
                return answer.optJson("data");
            }

            @Override
            public void onRequestFinish(Object result) {
                loading = false;
                JsonData data = (JsonData) result;
                List<Object> rooms = new ArrayList<>();
                for (JsonData item : data.optJson("list").toList()) {
                    rooms.add(new Room(item));
                }
                onPageLoaded(page, rooms, data.optBoolean("hasMore"));
                registry.loaded = true;
                registry.page = page;
                registry.cursor = data.optString("cursor");
                new RoomListEvent(getRequestTag(), data).post();
            }

            @Override
            public void onRequestFail(FailData failData) {
                loading = false;
                new RoomListEvent(getRequestTag(), null).fail(failData).post();
            }
        });
        request.enqueue();
    }
}
