/*
 * Room data access for the message table. Writes go through adapters and shared statements built
 * on one database, and reads map cursor rows into Message2 objects. Each write opens a
 * transaction, acquires a compiled statement, binds and executes it, and releases the statement in
 * a finally block. It then marks the transaction successful and ends it, so any exception rolls
 * the whole call back. Reads acquire a pooled query, bind its arguments, run it and hand each row
 * to mapMessage, then close the cursor and release the query whatever happens. Every public query
 * or write first asserts it is not inside a suspending transaction, then runs blocking on the
 * caller's thread.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.entity.Message2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageDaoImpl implements MessageDao {

    /**
     * Every adapter and statement below is built on this database, so their work joins the
     * transactions opened here.
     */
    public final RoomDatabase database;
    public final MessageInsertionAdapter insertAdapter;
    public final MessageDeletionAdapter deleteAdapter;
    public final ChatMessageDeleter chatDeleter;
    public final MessageContentUpdater contentUpdater;
    public final MessageInvisibleUpdater invisibleUpdater;

    /**
     * Builds each adapter and shared statement against the same database. The statements
     * themselves compile lazily, on first acquire.
     */
    public MessageDaoImpl(RoomDatabase db) {
        database = db;
        insertAdapter = new MessageInsertionAdapter(db);
        deleteAdapter = new MessageDeletionAdapter(db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        invisibleUpdater = new MessageInvisibleUpdater(db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        chatDeleter = new ChatMessageDeleter(db);
        new AtomicBoolean(false);
        contentUpdater = new MessageContentUpdater(db);
    }

    /**
     * Returns the SQLite row id of the written row. Because the insert is INSERT OR REPLACE, a
     * conflicting existing row is deleted first, and the id returned is that of the new row.
     */
    public Long insertMessage(Message2 msg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final SupportSQLiteStatement stmt = insertAdapter.acquire();
            final long result;
            try {
                insertAdapter.bind(stmt, msg);
                result = stmt.executeInsert();
            } finally {
                // Releasing in finally hands the shared statement back even if binding or
                // executing throws, so the next caller can reuse it.
                insertAdapter.release(stmt);
            }
            // The transaction is marked successful only after the insert. If anything above
            // throws, endTransaction rolls back instead of committing.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction and returns row ids in list order, so ids.get(i)
     * belongs to msgs.get(i). A failure on any message rolls back all of them, and an empty list
     * returns an empty list.
     */
    public List<Long> insertMessages(List<Message2> msgs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> result = insertAdapter.insertAndReturnIdsList(msgs);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by id, rebinding one statement per message inside a single transaction, and with no
     * arguments it commits nothing. A message whose id is null binds NULL, and id = NULL matches
     * no row, so that message deletes nothing.
     */
    public void deleteMessages(Message2... messages) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final SupportSQLiteStatement stmt = deleteAdapter.acquire();
            try {
                for (Message2 message : messages) {
                    deleteAdapter.bind(stmt, message);
                    // The affected-row count is ignored, so an id with no matching row passes
                    // silently.
                    stmt.executeUpdateDelete();
                }
            } finally {
                deleteAdapter.release(stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns a chat's visible messages, newest first: displayTime descending, with ties broken by
     * id descending so equal display times keep a fixed order. pageSize caps the rows, so 20 gives
     * at most 20. A null chatId binds NULL and yields an empty list.
     */
    public List<Message2> getRecentMessages(final String chatId, final int pageSize) {
        final String _sql = "SELECT * FROM message WHERE chatId = ? AND invisible = 0 ORDER BY displayTime DESC, id DESC limit ?";
        // Takes a pooled query sized for two arguments; it must be released after use, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (chatId== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chatId);
        }
        _argIndex = 2;
        // Bound as a number for LIMIT. In SQLite a negative limit means no limit at all.
        _statement.bindLong(_argIndex, pageSize);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = database.query(_statement);
        try {
            // The list is sized from the cursor's row count, so it does not need to grow while
            // filling.
            final List<Message2> _chatMessageItem = new ArrayList<Message2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _chatMessageItem.add(mapMessage(_cursor));
            }
            return _chatMessageItem;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same ordering as getRecentMessages, but also skips rows flagged
     * invisibleLastContent and keeps only the first row. Returns null when no row qualifies,
     * including for a null chatId.
     */
    public Message2 getLastVisibleMessage(final String chatId) {
        final String _sql = "SELECT * FROM message WHERE chatId = ? and invisible = 0 AND invisibleLastContent = 0 ORDER BY displayTime DESC, id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (chatId== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chatId);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = database.query(_statement);
        try {
            // moveToFirst is false on an empty result, which leads to the null return.
            if (_cursor.moveToFirst()) {
                return mapMessage(_cursor);
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up by id regardless of the invisible flags. Returns null if no row matches or if id is
     * null.
     */
    public Message2 getMessageById(final String id) {
        final String _sql = "SELECT * FROM message WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();

        Cursor _cursor = database.query(_statement);
        try {
            if (_cursor.moveToFirst()) {
                return mapMessage(_cursor);
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps the cursor's current row without moving the cursor. Columns are found by name, so the
     * result does not depend on column order. A column absent from the result (index -1) leaves
     * that field at the Message2 default.
     */
    public Message2 mapMessage(Cursor _cursor) {
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfLocalId = _cursor.getColumnIndex("localId");
        final int _cursorIndexOfCid = _cursor.getColumnIndex("cid");
        final int _cursorIndexOfSenderUid = _cursor.getColumnIndex("senderUid");
        final int _cursorIndexOfTargetUid = _cursor.getColumnIndex("targetUid");
        final int _cursorIndexOfType = _cursor.getColumnIndex("type");
        final int _cursorIndexOfTime = _cursor.getColumnIndex("time");
        final int _cursorIndexOfContent = _cursor.getColumnIndex("content");
        final int _cursorIndexOfMentionAll = _cursor.getColumnIndex("mentionAll");
        final int _cursorIndexOfMentioned = _cursor.getColumnIndex("mentioned");
        final int _cursorIndexOfMentionListString = _cursor.getColumnIndex("mentionListString");
        final int _cursorIndexOfIoType = _cursor.getColumnIndex("ioType");
        final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
        final int _cursorIndexOfIdType = _cursor.getColumnIndex("idType");
        final int _cursorIndexOfChatId = _cursor.getColumnIndex("chatId");
        final int _cursorIndexOfSyncPoint = _cursor.getColumnIndex("syncPoint");
        final int _cursorIndexOfPayloadVersion = _cursor.getColumnIndex("payloadVersion");
        final int _cursorIndexOfDisplayTime = _cursor.getColumnIndex("displayTime");
        final int _cursorIndexOfInvisible = _cursor.getColumnIndex("invisible");
        final int _cursorIndexOfInvisibleLastContent = _cursor.getColumnIndex("invisibleLastContent");
        final int _cursorIndexOfReadReceipt = _cursor.getColumnIndex("readReceipt");
        final int _cursorIndexOfText = _cursor.getColumnIndex("text");
        final int _cursorIndexOfAttributes = _cursor.getColumnIndex("attributes");
        final Message2 _result = new Message2();
        if (_cursorIndexOfId != -1) _result.id = _cursor.getString(_cursorIndexOfId);
        if (_cursorIndexOfLocalId != -1) _result.localId = _cursor.getString(_cursorIndexOfLocalId);
        if (_cursorIndexOfCid != -1) _result.cid = _cursor.getString(_cursorIndexOfCid);
        if (_cursorIndexOfSenderUid != -1) _result.senderUid = _cursor.getString(_cursorIndexOfSenderUid);
        if (_cursorIndexOfTargetUid != -1) _result.targetUid = _cursor.getString(_cursorIndexOfTargetUid);
        if (_cursorIndexOfType != -1) _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursorIndexOfTime != -1) _result.time = _cursor.getLong(_cursorIndexOfTime);
        if (_cursorIndexOfContent != -1) _result.content = _cursor.getString(_cursorIndexOfContent);
        // Boolean columns hold integers, and any nonzero value reads as true, matching the 1 or 0
        // written by MessageInsertionAdapter.
        if (_cursorIndexOfMentionAll != -1) _result.mentionAll = _cursor.getInt(_cursorIndexOfMentionAll) != 0;
        if (_cursorIndexOfMentioned != -1) _result.mentioned = _cursor.getInt(_cursorIndexOfMentioned) != 0;
        if (_cursorIndexOfMentionListString != -1) _result.mentionListString = _cursor.getString(_cursorIndexOfMentionListString);
        if (_cursorIndexOfIoType != -1) _result.ioType = _cursor.getInt(_cursorIndexOfIoType);
        if (_cursorIndexOfStatus != -1) _result.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursorIndexOfIdType != -1) _result.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursorIndexOfChatId != -1) _result.chatId = _cursor.getString(_cursorIndexOfChatId);
        if (_cursorIndexOfSyncPoint != -1) _result.syncPoint = _cursor.getInt(_cursorIndexOfSyncPoint);
        if (_cursorIndexOfPayloadVersion != -1) _result.payloadVersion = _cursor.getInt(_cursorIndexOfPayloadVersion);
        if (_cursorIndexOfDisplayTime != -1) _result.displayTime = _cursor.getLong(_cursorIndexOfDisplayTime);
        if (_cursorIndexOfInvisible != -1) _result.invisible = _cursor.getInt(_cursorIndexOfInvisible) != 0;
        if (_cursorIndexOfInvisibleLastContent != -1) _result.invisibleLastContent = _cursor.getInt(_cursorIndexOfInvisibleLastContent) != 0;
        if (_cursorIndexOfReadReceipt != -1) _result.readReceipt = _cursor.getInt(_cursorIndexOfReadReceipt);
        if (_cursorIndexOfText != -1) _result.text = _cursor.getString(_cursorIndexOfText);
        if (_cursorIndexOfAttributes != -1) _result.attributes = _cursor.getString(_cursorIndexOfAttributes);
        return _result;
    }
}
