/*
 * Runs one batch of app-database work over a list, chosen by mode: 1 hands the whole list to the
 * user DAO's insertUsers, and any other mode deletes stored messages chat by chat. A null or empty
 * list does nothing. Any throwable is caught and logged under "lib-dao" instead of thrown, so the
 * caller learns nothing of a failure.
 */
package com.netease.nimlib.o;

import app.chat.db.ChatMessageDeleter;
import app.chat.db.MessageDaoImpl;
import app.chat.db.UserDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;
import camera.Logger2;
import com.obvovik.base.AppDatabase;

import java.util.List;

/**
 * App database work over a list, chosen by mode: 1 writes user rows (entity.User2), 2 deletes
 * every stored message of each chat id, after those conversations were deleted.
 */
public final class k_2 implements Runnable {
    public final List items;
    public final int mode;

    public k_2(List items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (items == null || items.isEmpty()) {
            return;
        }
        try {
            AppDatabase database = AppDatabase.getInstance();
            switch (mode) {
                case 1:
                    ((UserDaoImpl) database.userDao()).insertUsers(items);
                    break;
                default:
                    deleteChats((MessageDaoImpl) database.messageDao(), items);
                    break;
            }
        } catch (Throwable throwable) {
            Logger2.errorThrowable("lib-dao", "batch db task fail: %s", throwable);
        }
    }

    private static void deleteChats(MessageDaoImpl dao, List chatIds) {
        ChatMessageDeleter deleter = dao.chatDeleter;
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // One statement is acquired and reused, with only parameter 1 rebound per id;
            // non-string ids go in by toString, so an Integer 42 binds "42".
            SupportSQLiteStatement stmt = deleter.acquire();
            try {
                for (Object chatId : chatIds) {
                    if (chatId == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindString(1, chatId.toString());
                    }
                    stmt.executeUpdateDelete();
                }
            } finally {
                deleter.release(stmt);
            }
            // Reached only after every delete has run, so one failing delete rolls back the whole
            // batch at endTransaction.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }
}
