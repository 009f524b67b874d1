/*
 * Event that passes its action and JSON payload straight to BaseJsonEvent and adds nothing more.
 */
package com.obvovik.app.event.main;

import com.srain.cube.request.JsonData;
import com.obvovik.base.event.BaseJsonEvent;

public class BindInviteJsonEvent extends BaseJsonEvent {
    public BindInviteJsonEvent(Object action, JsonData payload) {
        super(action, payload);
    }
}
