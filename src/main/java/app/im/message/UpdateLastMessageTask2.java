package app.im.message;

import com.obvovik.base.AppDatabase;

import app.chat.db.MessageDaoImpl;
import app.chat.entity.Message2;
import app.chat.im.ConversationUpdater;
import app.message.AppMessage;
import dbtask.CacheManager;
import entity.ChatInfo;

/**
 * Re-reads a chat's last visible message from the database into ConversationCache. When the
 * message changed (or isForced), notifyChange also tells ConversationManager's listener.
 */
public final class UpdateLastMessageTask2 implements CacheManager.DbAction {

    public final String chatId;
    public final boolean notifyChange;
    public final boolean isForced;

    public UpdateLastMessageTask2(String chatId, boolean notifyChange, boolean isForced) {
        this.chatId = chatId;
        this.notifyChange = notifyChange;
        this.isForced = isForced;
    }

    /** The chat's last visible message in database, or null when it has none. */
    public static AppMessage load(AppDatabase database, String chatId) {
        Message2 row = ((MessageDaoImpl) database.messageDao()).getLastVisibleMessage(chatId);
        return row == null ? null : new AppMessage(row);
    }

    @Override
    public final void run(AppDatabase database) {
        AppMessage last = load(database, chatId);
        AppMessage old = last == null
                ? ConversationCache.INSTANCE.lastMessageById.remove(chatId)
                : ConversationCache.INSTANCE.lastMessageById.put(chatId, last);
        boolean changed = old == null ? last != null : !old.equals(last) || old.status != last.status;
        if (notifyChange && (changed || isForced)) {
            ConversationUpdater listener = ConversationManager.listener;
            ChatInfo conversation = ConversationManager.INSTANCE.getConversation(chatId);
            if (listener != null && conversation != null) {
                listener.onChatUpdated(conversation);
            }
        }
    }
}
