package com.obvovik.app.event.gift;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to giving a gift together with its chat message; also posted when the send fails. */
public class GiveGiftAndSendMessageEvent extends BaseJsonEvent {
    public GiveGiftAndSendMessageEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
    }
}
