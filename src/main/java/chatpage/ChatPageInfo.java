package chatpage;

import com.obvovik.base.model.User;

import session.NimSessionTag;

/**
 * What a chat page shows: the peer user (null for non-user chats), where the page was opened from
 * ("match", "feedback", "helper", "liveRoom", ...), the chat type ("SINGLE", "UNKNOWN", ...) and
 * the chat's session tag.
 */
public final class ChatPageInfo {
    public final User user;
    public final String from;
    public final String chatType;
    private final NimSessionTag conversationKey;

    /**
     * Id of the message to open the chat at; "" opens it at the latest messages. The page clears
     * it once used.
     */
    public String lastMessageId = "";

    public ChatPageInfo(User user, String from, String chatType, NimSessionTag conversationKey) {
        this.user = user;
        this.from = from;
        this.chatType = chatType;
        this.conversationKey = conversationKey;
    }

    public NimSessionTag conversationKey() {
        return conversationKey;
    }
}
