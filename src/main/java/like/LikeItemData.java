package like;

import com.srain.cube.request.JsonData;
import com.obvovik.base.model.User;

/**
 * One entry of the "who liked me" list: the liking user and the raw JSON of the entry.
 */
public final class LikeItemData {
    public final JsonData data;
    public final User user;

    public LikeItemData(JsonData data) {
        this.data = data;
        this.user = User.fromJson(data.optJson("user"));
    }
}
