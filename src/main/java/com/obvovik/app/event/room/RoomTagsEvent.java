package com.obvovik.app.event.room;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to the room tags request (the response's "data" object). */
public class RoomTagsEvent extends BaseJsonEvent {
    public RoomTagsEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
    }

    /** Builds an event with no request tag. */
    public static RoomTagsEvent fromJson(JsonData jsonData) {
        return new RoomTagsEvent(null, jsonData);
    }
}
