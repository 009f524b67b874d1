package conversation;

import entity.ChatInfo;

/**
 * A conversation row of the conversation list: the chat it shows.
 */
public class ConversationItem {
    public final ChatInfo chatInfo;

    public ConversationItem(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** The chat of this row; same object as chatInfo. */
    public ChatInfo getConversation() {
        return chatInfo;
    }
}
