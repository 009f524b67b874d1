package conversation;

import app.im.message.ConversationCache;
import app.im.message.ConversationManager;
import session.NimSessionTag;

/**
 * Names the single chat with one user: its peer uid and, once the conversation is known, its
 * chat id.
 */
public final class ConversationKey {
    public final String uid;

    private ConversationKey(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public static ConversationKey fromUid(String uid) {
        return new ConversationKey(uid);
    }

    /** The chat id of the conversation with uid, or null when there is none yet. */
    public String getChatId() {
        return uid.isEmpty() ? null : ConversationCache.INSTANCE.getIdByAlias(uid);
    }

    /** True when a conversation with uid is loaded. */
    public boolean exists() {
        return ConversationManager.INSTANCE.hasConversation(getChatId());
    }

    /** The session tag of the chat: by chat id when known, else by peer uid. */
    public NimSessionTag toSessionTag() {
        String chatId = getChatId();
        return chatId != null && !chatId.isEmpty() ? NimSessionTag.fromChatId(chatId) : NimSessionTag.fromPeerId(uid);
    }

    @Override
    public String toString() {
        return "ConversationKey(uid=" + uid + ")";
    }
}
