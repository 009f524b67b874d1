package store;

import com.obvovik.base.AppDatabase;

import app.chat.db.MessageDaoImpl;
import app.message.AppMessage;
import dbtask.CacheManager;

/**
 * Writes a message's current state to the message table (insert or replace by id).
 */
public final class MessageStoreTask implements CacheManager.DbAction {
    public final AppMessage message;
    public final int kind;

    public MessageStoreTask(AppMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run(AppDatabase database) {
        ((MessageDaoImpl) database.messageDao()).insertMessage(message.toBridgeMessage());
    }
}
