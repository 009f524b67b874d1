package com.obvovik.app.event.words;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to the common words (quick phrases) list request. */
public class CommonWordListEvent extends BaseJsonEvent {
    public CommonWordListEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
    }

    /** Builds an event with no request tag. */
    public static CommonWordListEvent fromJson(JsonData jsonData) {
        return new CommonWordListEvent(null, jsonData);
    }
}
