package im.mapper;

import app.function2.ThrowingFunction;
import entity.ChatInfo;

/**
 * Mappings applied to conversations before they are saved.
 */
public final class ConversationMapper {
    /**
     * The row saved for a fetched conversation: the ChatInfo itself, which is the stored entity.
     */
    public static final ThrowingFunction<ChatInfo, ChatInfo> FROM_CHAT_INFO = chatInfo -> chatInfo;

    private ConversationMapper() {
    }
}
