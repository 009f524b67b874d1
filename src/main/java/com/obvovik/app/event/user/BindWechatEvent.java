package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to binding a WeChat account. */
public class BindWechatEvent extends BaseJsonEvent {
    public BindWechatEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
    }
}
