package app.data;

import com.obvovik.base.AppDatabase;

import app.chat.db.MessageDaoImpl;
import app.message.AppMessage;
import dbtask.CacheManager;

/**
 * Database write of one message after its payload changed; the row is replaced whole (the insert is
 * INSERT OR REPLACE). kind is kept for the callers that tell their tasks apart by it.
 */
public final class MessageUpdateTask implements CacheManager.DbAction {
    public final AppMessage message;
    public final int kind;

    public MessageUpdateTask(AppMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run(AppDatabase database) {
        ((MessageDaoImpl) database.messageDao()).insertMessage(message.toBridgeMessage());
    }
}
