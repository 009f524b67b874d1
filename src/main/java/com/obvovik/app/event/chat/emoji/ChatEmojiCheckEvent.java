/*
 * Event that wraps a single emoji grid item; create is a static shortcut for the constructor.
 */
package com.obvovik.app.event.chat.emoji;

import com.obvovik.base.event.BaseEvent;

import im.ChatEmojiGridItem;

public class ChatEmojiCheckEvent extends BaseEvent {
    public final ChatEmojiGridItem chatEmojiGridItem;

    public static ChatEmojiCheckEvent create(ChatEmojiGridItem item) {
        return new ChatEmojiCheckEvent(item);
    }

    public ChatEmojiCheckEvent(ChatEmojiGridItem item) {
        this.chatEmojiGridItem = item;
    }
}
