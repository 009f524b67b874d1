package im.task;

import app.im.message.ConversationCache;
import app.im.message.ConversationManager;
import entity.ChatInfo;

/**
 * Sets the relationship depth (level and status) on the conversation with a user, as the
 * server last reported it. Does nothing when no conversation with that user is known yet.
 */
public final class UserDepthTask implements Runnable {
    public final String uid;
    public final int depthLevel;
    public final int depthStatus;
    /** Where the values come from; 1 is the conversation list sync. */
    public final int source;

    public UserDepthTask(String uid, int depthLevel, int depthStatus, int source) {
        this.uid = uid;
        this.depthLevel = depthLevel;
        this.depthStatus = depthStatus;
        this.source = source;
    }

    @Override
    public void run() {
        if (uid == null || uid.isEmpty()) {
            return;
        }
        String chatId = ConversationCache.INSTANCE.getIdByAlias(uid);
        ChatInfo chatInfo = ConversationManager.INSTANCE.getConversation(chatId);
        if (chatInfo != null) {
            chatInfo.setDepth(depthLevel, depthStatus);
        }
    }
}
