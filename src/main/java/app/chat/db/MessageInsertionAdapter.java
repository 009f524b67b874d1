/*
 * Room insert adapter that turns a Message2 into an INSERT OR REPLACE row for the message table.
 * bind copies each field into its numbered placeholder, writing SQL NULL for null strings and 1 or
 * 0 for booleans. Room's base class acquires the statement, calls bind and executes it.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.entity.Message2;

/**
 * Writes one Message2 into the 23-column insert. Each bind position must line up with the column
 * order in createQuery.
 */
public final class MessageInsertionAdapter extends EntityInsertionAdapter {

    public MessageInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        // The base class is used without a type argument, so items arrive as Object, and passing
        // anything other than a Message2 throws ClassCastException.
        var item = (Message2) value;

        // A null string goes through bindNull because bindString does not accept null.
        if (item.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, item.id);
        }
        if (item.localId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, item.localId);
        }
        if (item.cid == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, item.cid);
        }
        if (item.senderUid == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, item.senderUid);
        }
        if (item.targetUid == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, item.targetUid);
        }
        // int fields widen to long for bindLong, so no range is lost.
        stmt.bindLong(6, item.type);
        stmt.bindLong(7, item.time);
        if (item.content == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, item.content);
        }
        // Booleans are stored as 1 or 0, and mapMessage reads any nonzero value back as true.
        final int _tmp = item.mentionAll ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = item.mentioned ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (item.mentionListString == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, item.mentionListString);
        }
        stmt.bindLong(12, item.ioType);
        stmt.bindLong(13, item.status);
        stmt.bindLong(14, item.idType);
        if (item.chatId == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, item.chatId);
        }
        stmt.bindLong(16, item.syncPoint);
        stmt.bindLong(17, item.payloadVersion);
        stmt.bindLong(18, item.displayTime);
        final int _tmp_2 = item.invisible ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3 = item.invisibleLastContent ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        stmt.bindLong(21, item.readReceipt);
        if (item.text == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, item.text);
        }
        if (item.attributes == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, item.attributes);
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a key conflict overwrite the existing row instead of aborting the
        // insert, so saving a message again replaces the stored one.
        return "INSERT OR REPLACE INTO `message` (`id`,`localId`,`cid`,`senderUid`,`targetUid`,`type`,`time`,`content`,`mentionAll`,`mentioned`,`mentionListString`,`ioType`,`status`,`idType`,`chatId`,`syncPoint`,`payloadVersion`,`displayTime`,`invisible`,`invisibleLastContent`,`readReceipt`,`text`,`attributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
