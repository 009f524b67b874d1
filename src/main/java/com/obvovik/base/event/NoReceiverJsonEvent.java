/*
 * BaseJsonEvent subtype that adds nothing, distinguishable on the bus only by its type.
 */
package com.obvovik.base.event;

import com.srain.cube.request.JsonData;

public class NoReceiverJsonEvent extends BaseJsonEvent {

    public NoReceiverJsonEvent(Object tag, JsonData data) {
        super(tag, data);
    }
}
