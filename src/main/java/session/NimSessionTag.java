package session;

import android.text.TextUtils;

/**
 * Names the chat a message belongs to: a known conversation (chat id) or, before one exists, the
 * peer user (uid). The key is the chat id when there is one, else the peer uid.
 */
public final class NimSessionTag {

    /** Tag for a message with neither a chat nor a peer; it never gets a conversation. */
    public static final NimSessionTag EMPTY = new NimSessionTag("", "");

    private final String chatId;
    private final String uid;

    private NimSessionTag(String chatId, String uid) {
        this.chatId = chatId == null ? "" : chatId;
        this.uid = uid == null ? "" : uid;
    }

    public static NimSessionTag fromChatId(String chatId) {
        return new NimSessionTag(chatId, "");
    }

    public static NimSessionTag fromPeerId(String peerId) {
        return new NimSessionTag("", peerId);
    }

    public String getChatId() {
        return chatId;
    }

    public String getUid() {
        return uid;
    }

    public String getPeerId() {
        return uid;
    }

    public String getToUid() {
        return uid;
    }

    public String getKey() {
        return chatId.isEmpty() ? uid : chatId;
    }

    public String key() {
        return getKey();
    }

    public String toKey() {
        return getKey();
    }

    public String getId() {
        return getKey();
    }

    public String getSessionId() {
        return getKey();
    }

    /** True once the tag names a real conversation, i.e. carries a chat id. */
    public boolean isActive() {
        return !chatId.isEmpty();
    }

    /** True for tags that name neither a chat nor a peer, so no conversation is made for them. */
    public boolean skipsConversation() {
        return chatId.isEmpty() && uid.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NimSessionTag)) {
            return false;
        }
        NimSessionTag other = (NimSessionTag) o;
        return TextUtils.equals(chatId, other.chatId) && TextUtils.equals(uid, other.uid);
    }

    @Override
    public int hashCode() {
        return chatId.hashCode() * 31 + uid.hashCode();
    }

    @Override
    public String toString() {
        return "NimSessionTag{chatId='" + chatId + "', uid='" + uid + "'}";
    }
}
