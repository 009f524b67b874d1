package conversation;

import app.im.message.ConversationManager;

/**
 * Keeps the conversation list in step with open chats: a new message in a chat refreshes that
 * chat's conversation entry.
 */
public final class ConversationTracker {
    private ConversationTracker() {
    }

    /** chatKey is the chat id, or the peer uid for a chat without one (no entry then). */
    public static void onNewMessage(String chatKey) {
        ConversationManager.INSTANCE.onMessageIn(chatKey);
    }
}
