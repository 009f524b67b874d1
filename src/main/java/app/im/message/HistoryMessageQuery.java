/*
 * Database query for one page of a chat's older visible messages, run as a CacheManager.DbQuery.
 * It pages on displayTime and then id: given the oldest row already shown, it returns up to limit
 * rows strictly older than that row, newest first, each mapped by the message DAO into an
 * ArrayList.
 */
package app.im.message;

import android.database.Cursor;

import com.obvovik.base.AppDatabase;

import app.chat.db.MessageDaoImpl;
import dbtask.CacheManager;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Objects;

public final class HistoryMessageQuery implements CacheManager.DbQuery {
    public final String chatId;
    public final long beforeTime;
    public final String lastId;
    public final int limit;

    public HistoryMessageQuery(String chatId, long beforeTime, String lastId, int limit) {
        this.chatId = chatId;
        this.beforeTime = beforeTime;
        this.lastId = lastId;
        this.limit = limit;
    }

    @Override
    public final Object queryMessages(AppDatabase database) {
        String chatId = this.chatId;
        long beforeTime = this.beforeTime;
        String lastId = this.lastId;
        int limit = this.limit;
        MessageDaoImpl dao = (MessageDaoImpl) database.messageDao();
        Objects.requireNonNull(dao);
        // Rows with displayTime below beforeTime, or with equal displayTime and a smaller id, so
        // ties on time are neither repeated nor skipped. E.g. beforeTime 1000 and lastId "m5" keep
        // (999, "m9") and (1000, "m4") but drop (1000, "m5"). The 5 is the count of ?
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE chatId = ? AND invisible = 0 AND (displayTime < ? OR (displayTime = ? AND id < ?)) ORDER BY displayTime DESC, id DESC limit ?",
                5);
        // A null chatId binds SQL NULL, and chatId = NULL matches no row, so the page comes back
        // empty.
        if (chatId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, chatId);
        }
        query.bindLong(2, beforeTime);
        query.bindLong(3, beforeTime);
        // With a null lastId the tie clause never holds, so only rows with displayTime strictly
        // below beforeTime come back.
        if (lastId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, lastId);
        }
        query.bindLong(5, limit);
        // Throws on the main thread; this query belongs on a database thread.
        dao.database.assertNotMainThread();
        Cursor cursor = dao.database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(dao.mapMessage(cursor));
            }
        } finally {
            // The cursor and the pooled query are released even if mapping a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }
}
