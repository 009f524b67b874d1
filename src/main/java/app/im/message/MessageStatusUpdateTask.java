/*
 * CacheManager database action that runs the conversation DAO's updateDepth statement for one chat
 * inside a transaction, binding fromValue, toValue and the chat id as its three parameters.
 */
package app.im.message;

import com.obvovik.base.AppDatabase;

import app.chat.db.ConversationDaoImpl;
import dbtask.CacheManager;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageStatusUpdateTask implements CacheManager.DbAction {

    public final String chatId;
    public final int fromValue;

    public final int toValue;

    public MessageStatusUpdateTask(String chatId, int fromValue, int toValue) {
        this.chatId = chatId;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    public final void run(AppDatabase database) {
        String chatId = this.chatId;
        int fromValue = this.fromValue;
        int toValue = this.toValue;
        ConversationDaoImpl userDao =
                (ConversationDaoImpl) database.conversationDao();

        // Throws on the main thread, so CacheManager must run this on a database thread.
        userDao.database.assertNotMainThread();
        SupportSQLiteStatement statement = userDao.updateDepth.acquire();

        // The bind order must match the prepared statement: index 1 is fromValue, 2 is toValue and
        // 3 is the chat id.
        statement.bindLong(1, fromValue);
                statement.bindLong(2, toValue);
        byte count = 3;
        // A null chat id is bound as SQL NULL rather than throwing.
        if (chatId == null) {
            statement.bindNull(count);
        } else {
            statement.bindString(count, chatId);
        }

        // Without setTransactionSuccessful the change rolls back, and the statement goes back to
        // the DAO in finally after the transaction ends, even when the update throws.
        userDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            userDao.database.setTransactionSuccessful();
        } finally {
            userDao.database.endTransaction();
            userDao.updateDepth.release(statement);
        }
    }
}
