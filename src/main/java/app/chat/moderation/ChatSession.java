package app.chat.moderation;

import im.status.ImStatusChain;

/**
 * Status-0 check chain of a send request: the login and conversation checks, then the block and
 * ban checks of BlockedChatInterceptor.
 */
public final class ChatSession extends ImStatusChain {
    public ChatSession() {
        handlers.add(new BlockedChatInterceptor(this));
    }
}
