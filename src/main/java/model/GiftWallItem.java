package model;

import com.srain.cube.request.JsonData;

/**
 * One entry of a user's gift wall, kept as the server sent it.
 */
public final class GiftWallItem {
    public final JsonData data;

    public GiftWallItem(JsonData data) {
        this.data = data;
    }
}
