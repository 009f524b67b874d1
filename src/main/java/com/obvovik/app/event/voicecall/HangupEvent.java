/*
 * Event that forwards its action and JSON payload to BaseJsonEvent and adds no fields of its own.
 */
package com.obvovik.app.event.voicecall;

import com.srain.cube.request.JsonData;
import com.obvovik.base.event.BaseJsonEvent;

public class HangupEvent extends BaseJsonEvent {
    public HangupEvent(Object action, JsonData payload) {
        super(action, payload);
    }
}
