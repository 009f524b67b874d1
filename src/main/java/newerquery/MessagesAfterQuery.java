package newerquery;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.obvovik.base.AppDatabase;

import app.chat.db.MessageDaoImpl;
import app.chat.entity.Message2;
import dbtask.CacheManager;

import java.util.ArrayList;

/**
 * Loads a given message and up to PAGE_SIZE - 1 visible messages of its chat that come after it (by
 * time, then id), oldest first.
 */
public final class MessagesAfterQuery implements CacheManager.DbQuery {
    public static final int PAGE_SIZE = 20;

    public final String chatId;
    public final long time;
    public final String messageId;

    public MessagesAfterQuery(String chatId, long time, String messageId) {
        this.chatId = chatId;
        this.time = time;
        this.messageId = messageId;
    }

    @Override
    public Object queryMessages(AppDatabase database) {
        return page(database, "SELECT * FROM message WHERE chatId = ? AND invisible = 0"
                + " AND (time > ? OR (time = ? AND id >= ?)) ORDER BY time ASC, id ASC LIMIT ?", chatId, time, messageId);
    }

    /**
     * Runs a page query whose five arguments are the chat id, the time twice, the message id and
     * PAGE_SIZE, and maps its rows in cursor order.
     */
    public static ArrayList<Message2> page(AppDatabase database, String sql, String chatId, long time, String messageId) {
        MessageDaoImpl dao = (MessageDaoImpl) database.messageDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 5);
        if (chatId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, chatId);
        }
        query.bindLong(2, time);
        query.bindLong(3, time);
        if (messageId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, messageId);
        }
        query.bindLong(5, PAGE_SIZE);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = dao.database.query(query);
        ArrayList<Message2> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(dao.mapMessage(cursor));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
