/*
 * Room insert adapter that writes a User2 into the user table with INSERT OR REPLACE. It binds
 * uid, avatar, name and sex at positions 1 to 4, in the column order of createQuery, and binds
 * NULL for any null field.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.User2;

public final class UserInsertionAdapter extends EntityInsertionAdapter{
    public UserInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        // The base type is raw, so a value other than a User2 throws ClassCastException.
        User2 item = (User2) value;
        if (item.uid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, item.uid);
        }
        if (item.avatar == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, item.avatar);
        }
        if (item.name == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, item.name);
        }
        if (item.sex == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, item.sex);
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`uid`,`avatar`,`name`,`sex`) VALUES (?,?,?,?)";
    }
}
