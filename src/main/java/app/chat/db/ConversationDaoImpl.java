package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.ChatInfo;

/**
 * Room DAO of the `conversation` table (one row per ChatInfo, keyed by chatId). Writers outside this
 * class take one of the shared statements, bind it and run it inside their own transaction.
 */
public final class ConversationDaoImpl implements ConversationDao {
    static final String COLUMNS = "`chatId`,`type`,`toUserAccid`,`groupId`,`name`,`icon`,`toUserId`,"
            + "`newLabel`,`vipType`,`depthStatus`,`depthLevel`,`nameColor`,`ext`,`status`,`unreadCount`,"
            + "`mentionCount`,`topWeight`";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChatInfo> insertConversation;
    public final DeleteConversationAdapter deleteConversation;
    /** Sets every conversation's unread and mention counts to 0. */
    public final SharedSQLiteStatement clearUnreadCounts;
    /** Binds depthLevel, depthStatus, chatId. */
    public final SharedSQLiteStatement updateDepth;
    /** Binds the flag (1 or 0) and the other user's uid. */
    public final SharedSQLiteStatement updateFlagStatement;
    /** Binds the vip type and the other user's uid. */
    public final SharedSQLiteStatement updateValueStatement;
    /** Binds the ext JSON text and the chatId. */
    public final SharedSQLiteStatement updateStatement;

    public final SharedSQLiteStatement addUnread;

    public final SharedSQLiteStatement resetUnread;
    /** Binds the pin weight (0 for none) and the chatId. */
    public final SharedSQLiteStatement updateTopWeight;

    public ConversationDaoImpl(RoomDatabase database) {
        this.database = database;
        insertConversation = new EntityInsertionAdapter<ChatInfo>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `conversation` (" + COLUMNS
                        + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ChatInfo item) {
                bindString(stmt, 1, item.chatId);
                bindString(stmt, 2, item.type);
                bindString(stmt, 3, item.toUserAccid);
                bindString(stmt, 4, item.groupId);
                bindString(stmt, 5, item.name);
                bindString(stmt, 6, item.icon);
                bindString(stmt, 7, item.toUserId);
                stmt.bindLong(8, item.newLabel ? 1L : 0L);
                bindString(stmt, 9, item.vipType);
                stmt.bindLong(10, item.depthStatus);
                stmt.bindLong(11, item.depthLevel);
                stmt.bindLong(12, item.nameColor ? 1L : 0L);
                bindString(stmt, 13, item.ext);
                stmt.bindLong(14, item.status);
                stmt.bindLong(15, item.unreadCount);
                stmt.bindLong(16, item.mentionCount);
                stmt.bindLong(17, item.topWeight);
            }
        };
        deleteConversation = new DeleteConversationAdapter(database);
        clearUnreadCounts = statement(database, "UPDATE `conversation` SET `unreadCount` = 0, `mentionCount` = 0");
        updateDepth = statement(database, "UPDATE `conversation` SET `depthLevel` = ?, `depthStatus` = ? WHERE `chatId` = ?");
        updateFlagStatement = statement(database, "UPDATE `conversation` SET `newLabel` = ? WHERE `toUserId` = ?");
        updateValueStatement = statement(database, "UPDATE `conversation` SET `vipType` = ? WHERE `toUserId` = ?");
        updateStatement = statement(database, "UPDATE `conversation` SET `ext` = ? WHERE `chatId` = ?");
        addUnread = statement(database, "UPDATE `conversation` SET `unreadCount` = `unreadCount` + 1 WHERE `chatId` = ?");
        resetUnread = statement(database, "UPDATE `conversation` SET `unreadCount` = 0, `mentionCount` = 0 WHERE `chatId` = ?");
        updateTopWeight = statement(database, "UPDATE `conversation` SET `topWeight` = ? WHERE `chatId` = ?");
    }

    /** Counts one more unread message in the conversation of chatId, or with reset none. */
    public void countUnread(String chatId, boolean reset) {
        update(reset ? resetUnread : addUnread, chatId);
    }

    /** Pins the conversation of chatId with weight, or unpins it with 0. */
    public void setTopWeight(String chatId, long weight) {
        update(updateTopWeight, weight, chatId);
    }

    /** Runs the update with these values bound in order (strings, longs or null), in a transaction. */
    private void update(SharedSQLiteStatement shared, Object... values) {
        SupportSQLiteStatement stmt = shared.acquire();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else {
                bindString(stmt, i + 1, (String) values[i]);
            }
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(stmt);
        }
    }

    /** The conversation of chatId, or null when there is none. */
    public ChatInfo getByChatId(String chatId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `conversation` WHERE `chatId` = ? LIMIT 1", 1);
        if (chatId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, chatId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            return cursor.moveToFirst() ? mapConversation(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public ChatInfo findByChatId(String chatId) {
        return getByChatId(chatId);
    }

    /**
     * The other users' uids of the single chats, pinned ones first and then by pin weight, at most
     * limit of them.
     */
    public List<String> getTopThirty(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `toUserId` FROM `conversation` WHERE `type` = 'SINGLE'"
                + " AND `toUserId` IS NOT NULL AND `toUserId` != '' ORDER BY `topWeight` DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            List<String> uids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                uids.add(cursor.getString(0));
            }
            return uids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Reads the current row; a column missing from the result leaves its field unset. */
    public ChatInfo mapConversation(Cursor cursor) {
        ChatInfo info = new ChatInfo();
        info.chatId = string(cursor, "chatId");
        info.type = string(cursor, "type");
        info.toUserAccid = string(cursor, "toUserAccid");
        info.groupId = string(cursor, "groupId");
        info.name = string(cursor, "name");
        info.icon = string(cursor, "icon");
        info.toUserId = string(cursor, "toUserId");
        info.newLabel = number(cursor, "newLabel") != 0;
        info.vipType = string(cursor, "vipType");
        info.depthStatus = (int) number(cursor, "depthStatus");
        info.depthLevel = (int) number(cursor, "depthLevel");
        info.nameColor = number(cursor, "nameColor") != 0;
        info.ext = string(cursor, "ext");
        info.status = (int) number(cursor, "status");
        info.unreadCount = (int) number(cursor, "unreadCount");
        info.mentionCount = (int) number(cursor, "mentionCount");
        info.topWeight = number(cursor, "topWeight");
        return info;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? 0L : cursor.getLong(index);
    }

    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static SharedSQLiteStatement statement(RoomDatabase database, String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    /** Deletes conversations by chatId; every other field of the item is ignored. */
    public static final class DeleteConversationAdapter extends EntityDeletionOrUpdateAdapter<ChatInfo> {
        public DeleteConversationAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "DELETE FROM `conversation` WHERE `chatId` = ?";
        }

        @Override
        protected void bind(SupportSQLiteStatement stmt, ChatInfo item) {
            bindString(stmt, 1, item.chatId);
        }
    }
}
