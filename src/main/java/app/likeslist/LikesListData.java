package app.likeslist;

import com.obvovik.app.event.like.LikesListEvent;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;

import apiurls.ApiUrls;
import app.request.ResponseCallback;
import like.LikeItemData;
import listdata.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the "who liked me" list from LIKES_LIST (page from 0): its rows ("list") become the
 * items, then a LikesListEvent with the count of likes and whether the list is hidden from this
 * user (not VIP) is posted under this source's request tag; a failed fetch posts a failed one.
 */
public final class LikesListData extends ItemAdapter<LikeItemData, Object> {

    public LikesListData(Object requestTag) {
        super(requestTag);
    }

    @Override
    protected void requestPage(final int page) {
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        request.getRequestData().setRequestUrl(ApiUrls.LIKES_LIST).addQueryData("page", page);
        request.setRequestFinishHandler(new ResponseCallback<JsonData>() {
            @Override
            public void onRequestFinish(JsonData answer) {
                JsonData data = answer.optJson("data");
                List<LikeItemData> rows = new ArrayList<>();
                for (JsonData item : data.optJson("list").toList()) {
                    rows.add(new LikeItemData(item));
                }
                onPageLoaded(page, rows, data.optBoolean("hasMore"));
                new LikesListEvent(getRequestTag(), data.optInt("totalNum"), data.optBoolean("hideView")).post();
            }

            @Override
            public void onRequestFail(FailData failData) {
                new LikesListEvent(getRequestTag(), 0, false).fail(failData).post();
            }
        });
        request.enqueue();
    }
}
