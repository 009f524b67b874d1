/*
 * Room delete adapter that removes a message row by its id. bind writes only the id, at position
 * 1, so the other Message2 fields play no part in the delete.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.entity.Message2;

public final class MessageDeletionAdapter extends EntityDeletionOrUpdateAdapter<Message2> {

    public MessageDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Message2 item) {
        if (item.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, item.id);
        }
    }

    @Override
    public String createQuery() {

        return "DELETE FROM `message` WHERE `id` = ?";
    }
}
