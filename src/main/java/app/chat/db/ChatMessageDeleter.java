/*
 * Shared Room statement that deletes every message row of one chat. The caller binds the chat id
 * at position 1 before executing it.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatMessageDeleter extends SharedSQLiteStatement {
    public ChatMessageDeleter(RoomDatabase database) {
        super(database);
    }
    @Override
    public String createQuery() {
        return "DELETE FROM message WHERE chatId = ?";
    }
}
