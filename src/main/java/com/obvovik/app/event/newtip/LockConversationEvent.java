package com.obvovik.app.event.newtip;

import com.obvovik.base.event.BaseEvent;

/** Tells the chat screens that conversations are locked until paying; opportunity names where it is shown. */
public class LockConversationEvent extends BaseEvent {
    public final String opportunity;

    public LockConversationEvent(String opportunity) {
        this.opportunity = opportunity;
    }
}
