package imcore;

import java.util.Comparator;

import app.chat.im.ConversationUpdater;
import app.message.AppMessage;

/**
 * App-side parts of the IM conversation store: the order of the conversation list (by each
 * conversation's last message) and the updater told about changed conversations.
 */
public final class ConversationStore {
    public static final ConversationStore instance = new ConversationStore();
    public static volatile Comparator<AppMessage> sorter;
    public volatile ConversationUpdater conversationUpdater;
}
