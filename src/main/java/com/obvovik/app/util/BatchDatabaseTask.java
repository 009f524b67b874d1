/*
 * Holds one list, set at construction and read by every method, for three separate uses. As a
 * database query, it inserts the list as conversations in one transaction and returns the
 * resulting ids. As a database action, it deletes those conversations in one transaction. As an
 * RxJava Single source, it treats the list as file paths and hands it, with the emitter, to a job
 * started through FileHelper in AppScope. Both database paths use the conversation DAO's database
 * in the same begin, mark-success, end order.
 */
package com.obvovik.app.util;

import com.obvovik.base.AppDatabase;

import util.ComparisonUtils;

import app.chat.db.ConversationDaoImpl;
import app.chat.db.ConversationDaoImpl.DeleteConversationAdapter;

import app.im.message.ConversationManager;

import work.FileHelper;

import scope.AppScope;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import dbtask.CacheManager;

import java.util.List;

public final class BatchDatabaseTask implements SingleOnSubscribe<List<String>>, CacheManager.DbQuery, CacheManager.DbAction {

    public BatchDatabaseTask(List list) {
        this.items = list;
    }

    public final List items;

    @Override
    public final Object queryMessages(AppDatabase database) {
        List list = items;
        ConversationManager manager = ConversationManager.INSTANCE;
        ConversationDaoImpl conversationDaoImpl = (ConversationDaoImpl) database.conversationDao();
        // The assert runs before beginTransaction, so if it throws, no transaction has been opened
        // that would need ending.
        conversationDaoImpl.database.assertNotSuspendingTransaction();
        conversationDaoImpl.database.beginTransaction();
        List<Long> ids;
        // setTransactionSuccessful() runs only if the insert returns normally. endTransaction()
        // always runs, so a throw skips the success mark and still closes the transaction.
        try {
            ids = conversationDaoImpl.insertConversation.insertAndReturnIdsList(list);
            conversationDaoImpl.database.setTransactionSuccessful();
        } finally {
            conversationDaoImpl.database.endTransaction();
        }
        // Returned as a plain Object to fit the query interface; it holds one id for each inserted
        // item.
        return ids;
    }

    @Override
    public final void subscribe(SingleEmitter<List<String>> onResult) {
        List list = items;
        ComparisonUtils.checkNotNull(list, "$filePaths");
        try {
            // The emitter goes into the job, so the job, not this method, delivers the Single's
            // success.
            FileHelper.launch(AppScope.INSTANCE, null, new ImageFileCompressUtils$_compressBatchAsFile$1$1$1(list, onResult, null), 3);
        } catch (Exception e) {
            e.printStackTrace();
            onResult.onError(e);
        }
    }

    @Override
    public final void run(AppDatabase database) {
        Iterable list = items;
        ConversationManager manager = ConversationManager.INSTANCE;
        ConversationDaoImpl conversationDaoImpl = (ConversationDaoImpl) database.conversationDao();
        conversationDaoImpl.database.assertNotSuspendingTransaction();
        conversationDaoImpl.database.beginTransaction();
        try {
            DeleteConversationAdapter adapter = conversationDaoImpl.deleteConversation;
            // handleMultiple reuses one statement for every item, rebinding it before each
            // execute, and releases it even when an execute throws. An empty list executes nothing
            // but still reaches setTransactionSuccessful().
            adapter.handleMultiple(list);
            conversationDaoImpl.database.setTransactionSuccessful();
        } finally {
            conversationDaoImpl.database.endTransaction();
        }
    }
}
