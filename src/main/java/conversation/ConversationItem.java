package conversation;

import android.text.TextUtils;

import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.model.User;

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

    /** True when the row holds a chat with an id. */
    public boolean isValid() {
        return chatInfo != null && !TextUtils.isEmpty(chatInfo.chatId);
    }

    /** The peer of the chat as cached now, or User.NOBODY when unknown. */
    public User getUser() {
        return UserInfoDataProvider.instance.getCachedUser(chatInfo == null ? null : chatInfo.toUserId);
    }
}
