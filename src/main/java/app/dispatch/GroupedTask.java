package app.dispatch;

import com.obvovik.base.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.chat.db.ConversationDaoImpl;
import dbtask.CacheManager;
import entity.ChatInfo;

/**
 * A database write over a whole list in one transaction. Kind 4 stores conversations (the ChatInfo
 * items of the list; others are skipped), replacing rows with the same chatId.
 */
public final class GroupedTask implements CacheManager.DbAction {
    public final List<?> items;
    public final int kind;

    public GroupedTask(List<?> items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run(AppDatabase database) {
        List<ChatInfo> conversations = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item instanceof ChatInfo) {
                conversations.add((ChatInfo) item);
            }
        }
        if (conversations.isEmpty()) {
            return;
        }
        ConversationDaoImpl dao = (ConversationDaoImpl) database.conversationDao();
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertConversation.insert(conversations);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }
}
