/*
 * Shared Room statement that overwrites the content of one message. The caller binds the new
 * content at position 1 and the message id at position 2.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageContentUpdater extends SharedSQLiteStatement {

    public MessageContentUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE message SET content = ? WHERE id = ?";
    }
}
