/*
 * Room data access for the user table. Inserts go through UserInsertionAdapter inside a
 * transaction, and mapUser turns a cursor row into a User2. Each insert acquires the shared
 * statement, binds and executes it per user, releases it in finally, and commits only if nothing
 * threw.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;

import entity.User2;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
    public final UserInsertionAdapter insertAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new UserInsertionAdapter(database);
    }

    /**
     * The row id from executeInsert is discarded, and an existing user with a conflicting key is
     * replaced.
     */
    public void insertUser(User2 user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final SupportSQLiteStatement stmt = insertAdapter.acquire();
            try {
                insertAdapter.bind(stmt, user);
                stmt.executeInsert();
            } finally {
                insertAdapter.release(stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * All users go in through one transaction and one reused statement, so a failure on any user
     * rolls back the whole list. An empty list commits nothing.
     */
    public void insertUsers(List<User2> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final SupportSQLiteStatement stmt = insertAdapter.acquire();
            try {
                Iterator<User2> iterator = list.iterator();
                while (iterator.hasNext()) {
                    insertAdapter.bind(stmt, iterator.next());
                    stmt.executeInsert();
                }
            } finally {
                insertAdapter.release(stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads the current row without moving the cursor. Columns are found by name, and a missing
     * one (index -1) leaves that field at its User2 default.
     */
    public User2 mapUser(Cursor _cursor) {
        final int _cursorIndexOfUid = _cursor.getColumnIndex("uid");
        final int _cursorIndexOfAvatar = _cursor.getColumnIndex("avatar");
        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
        final int _cursorIndexOfSex = _cursor.getColumnIndex("sex");
        final User2 _result = new User2();
        if (_cursorIndexOfUid != -1) _result.uid = _cursor.getString(_cursorIndexOfUid);
        if (_cursorIndexOfAvatar != -1) _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        if (_cursorIndexOfName != -1) _result.name = _cursor.getString(_cursorIndexOfName);
        if (_cursorIndexOfSex != -1) _result.sex = _cursor.getString(_cursorIndexOfSex);
        return _result;
    }
}
