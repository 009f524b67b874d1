/*
 * Shared Room statement that hides one message by setting invisible to 1, which drops it from the
 * visible-message reads. The caller binds the message id at position 1.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageInvisibleUpdater extends SharedSQLiteStatement {

    public MessageInvisibleUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE message SET invisible = 1 WHERE id = ?";
    }
}
