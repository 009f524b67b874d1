package com.obvovik.app.util;

import app.im.message.ConversationCache;

import entity.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers freshly fetched chats in the conversation cache (user alias and chat target to chat
 * id), off the caller's thread. A chat whose target cannot be resolved yet because the IM client
 * is not up keeps just its alias, as in ConversationManager.
 */
public final class ChatListTask implements Runnable {
    public final List<ChatInfo> chatList;

    public ChatListTask(List<ChatInfo> chatList) {
        this.chatList = new ArrayList<>(chatList);
    }

    @Override
    public void run() {
        for (ChatInfo info : chatList) {
            if (info == null) {
                continue;
            }
            try {
                ConversationCache.INSTANCE.registerConversation(info);
            } catch (NullPointerException e) {
                // IM client not started: only the alias was registered.
            }
        }
    }
}
