package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

/** Face verification done for the user with this uid. */
public class AuthenticationResultSuccessEvent extends BaseEvent {
    public final String uid;

    public AuthenticationResultSuccessEvent(String uid) {
        this.uid = uid;
    }
}
