package com.obvovik.app.event.chat.relationship;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to sending a deep-relationship gift; receivers close their page when it comes. */
public class DepthSendGiftEvent extends BaseJsonEvent {
    public DepthSendGiftEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
    }
}
