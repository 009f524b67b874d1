package keys;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.obvovik.base.AppDatabase;

import app.chat.db.MessageDaoImpl;
import app.chat.db.UserDaoImpl;
import app.im.message.ConversationManager;
import dbtask.CacheManager;

/**
 * A database look-up or refresh keyed by one id, for CacheManager. kind picks what the key names:
 * 1 a user row by uid, 2 and 5 a message row by id (queries); 3 a conversation by chat id, which
 * is re-read from its table into ConversationManager (action).
 */
public final class CacheKey implements CacheManager.DbQuery, CacheManager.DbAction {
    public static final int USER_BY_UID = 1;
    public static final int MESSAGE_BY_ID = 2;
    public static final int CONVERSATION_BY_CHAT_ID = 3;
    public static final int MESSAGE_BY_ID_FOR_SEARCH = 5;

    public final String key;
    public final int kind;

    public CacheKey(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object queryMessages(AppDatabase database) {
        switch (kind) {
            case USER_BY_UID:
                return queryUser(database);
            case MESSAGE_BY_ID:
            case MESSAGE_BY_ID_FOR_SEARCH:
                return ((MessageDaoImpl) database.messageDao()).getMessageById(key);
            default:
                throw new IllegalStateException("CacheKey kind " + kind + " is not a query");
        }
    }

    @Override
    public void run(AppDatabase database) {
        if (kind != CONVERSATION_BY_CHAT_ID) {
            throw new IllegalStateException("CacheKey kind " + kind + " is not an action");
        }
        ConversationManager.INSTANCE.loadConversation(key);
    }

    /** The `user` row with this uid, or null. */
    private Object queryUser(AppDatabase database) {
        UserDaoImpl dao = (UserDaoImpl) database.userDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE uid = ? LIMIT 1", 1);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = dao.database.query(query);
        try {
            return cursor.moveToFirst() ? dao.mapUser(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String toString() {
        return "CacheKey{key='" + key + "', kind=" + kind + '}';
    }
}
