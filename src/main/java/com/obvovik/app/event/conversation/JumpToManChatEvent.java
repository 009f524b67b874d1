package com.obvovik.app.event.conversation;

import com.obvovik.base.event.BaseEvent;

/** Asks the conversation list to open the chat with the first male user in it. */
public class JumpToManChatEvent extends BaseEvent {
}
