package app.chat.im;

import com.obvovik.app.event.chat.RefreshChatInfoEvent;

import entity.ChatInfo;

/**
 * Told when the server sends new data for a conversation whose chat is open; the chat page then
 * reloads its chat info.
 */
public final class ConversationUpdater {
    public void onChatUpdated(ChatInfo chatInfo) {
        new RefreshChatInfoEvent().post();
    }
}
