package com.obvovik.app.events.chat;

import com.obvovik.base.event.BaseEvent;

/** The chat's intimacy value changed; value is the current one pushed by the server. */
public class ChatIntimacyChangeEvent extends BaseEvent {
    public final int value;

    public ChatIntimacyChangeEvent(int value) {
        this.value = value;
    }
}
