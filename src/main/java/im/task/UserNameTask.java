package im.task;

import app.im.message.ConversationCache;
import app.im.message.ConversationManager;
import entity.ChatInfo;

/**
 * Sets the display name (and whether it is shown in color) on the conversation with a user.
 * Does nothing when no conversation with that user is known yet.
 */
public final class UserNameTask implements Runnable {
    public final String uid;
    public final String name;
    public final boolean nameColor;

    public UserNameTask(String uid, String name, boolean nameColor) {
        this.uid = uid;
        this.name = name;
        this.nameColor = nameColor;
    }

    @Override
    public void run() {
        if (uid == null || uid.isEmpty()) {
            return;
        }
        String chatId = ConversationCache.INSTANCE.getIdByAlias(uid);
        ChatInfo chatInfo = ConversationManager.INSTANCE.getConversation(chatId);
        if (chatInfo != null) {
            chatInfo.setName(name, nameColor);
        }
    }
}
