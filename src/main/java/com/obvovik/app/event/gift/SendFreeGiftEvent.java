package com.obvovik.app.event.gift;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to sending a free or backpack gift; also posted when the send fails. */
public class SendFreeGiftEvent extends BaseJsonEvent {
    public SendFreeGiftEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
    }
}
