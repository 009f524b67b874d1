package like;

import com.srain.cube.request.JsonData;
import com.obvovik.base.model.User;

import app.fate.model.OnlineInfo;

/**
 * One entry of the "who liked me" list: the liking user, the raw JSON of the entry and the row's
 * flags (dimmed while the list is hidden from a non-VIP, online state or location, hi icon, how often
 * the user saw this one, a like not seen yet).
 */
public final class LikeItemData {
    public final JsonData data;
    public final User user;
    public final boolean isDimmed;
    public final OnlineInfo onlineStatus;
    public final String locationDesc;
    public final boolean showHiIcon;
    public final boolean showSawTime;
    public final int sawTimes;
    public final boolean isNewLike;

    public LikeItemData(JsonData data) {
        this.data = data;
        this.user = User.fromJson(data.optJson("user"));
        this.isDimmed = data.optBoolean("isDimmed");
        this.onlineStatus = new OnlineInfo(data.optJson("onlineInfo"));
        this.locationDesc = data.optString("locationDesc");
        this.showHiIcon = data.optBoolean("showHiIcon");
        this.sawTimes = data.optInt("sawTimes");
        this.showSawTime = sawTimes > 0;
        this.isNewLike = data.optBoolean("isNewLike");
    }
}
