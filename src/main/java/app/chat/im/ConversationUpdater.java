package app.chat.im;

import com.obvovik.app.event.chat.RefreshChatInfoEvent;

import conversation.ConversationListener;
import entity.ChatInfo;

/**
 * Told when the server sends new data for a conversation whose chat is open; the chat page then
 * reloads its chat info.
 */
public final class ConversationUpdater implements ConversationListener {
    public void onChatUpdated(ChatInfo chatInfo) {
        new RefreshChatInfoEvent().post();
    }

    /** A conversation entry was updated or removed: the open chat page reloads its chat info. */
    @Override
    public void onItemChanged(String id) {
        new RefreshChatInfoEvent().post();
    }
}
