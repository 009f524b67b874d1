/*
 * Event that carries the received chat message whose audio playback has completed.
 */
package com.obvovik.app.event.chat;

import com.obvovik.base.event.BaseEvent;

import app.message.AppMessage;

public class ChatReceiveAudioPlayComplementEvent extends BaseEvent {
    public final AppMessage message;

    public ChatReceiveAudioPlayComplementEvent(AppMessage appMessage) {
        this.message = appMessage;
    }
}
