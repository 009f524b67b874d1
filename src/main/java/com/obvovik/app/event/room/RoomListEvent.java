package com.obvovik.app.event.room;

import com.obvovik.base.event.EventWithRequestTag;
import com.srain.cube.request.JsonData;

/** Answer to a page of the room list; total is the number of rooms the server has. */
public class RoomListEvent extends EventWithRequestTag {
    private final int total;

    public RoomListEvent(Object requestTag, JsonData jsonData) {
        super(requestTag);
        total = jsonData != null ? jsonData.optInt("total") : 0;
    }

    public int getTotal() {
        return total;
    }
}
