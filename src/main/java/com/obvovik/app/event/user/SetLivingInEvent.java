package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

/** The place picked as where the user lives, as a comma-separated address. */
public class SetLivingInEvent extends BaseEvent {
    public final String address;

    public SetLivingInEvent(String address) {
        this.address = address;
    }
}
