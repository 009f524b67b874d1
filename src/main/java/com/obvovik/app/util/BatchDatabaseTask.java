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

import androidx.sqlite.db.SupportSQLiteStatement;

import dbtask.CacheManager;

import java.util.List;

/**
 * One list object serves three callback roles. Which method runs decides whether items are
 * conversations to insert or delete, or file paths to compress.
 */
public final class BatchDatabaseTask implements SingleOnSubscribe, CacheManager.DbQuery, CacheManager.DbAction {

    public BatchDatabaseTask(List list) {
        this.items = list;
    }

    public final List items;

    @Override
    public final Object queryMessages(AppDatabase database) {
        List list = items;
        ConversationManager manager = ConversationManager.INSTANCE;
        ConversationDaoImpl conversationDaoImpl = (ConversationDaoImpl) database.conversationDao();
        conversationDaoImpl.database.b();
        conversationDaoImpl.database.c();
        List<Long> ids;
        // l() runs only if the insert returns normally. g() always runs, so a throw skips l() and
        // still closes the bracket opened above.
        try {
            ids = conversationDaoImpl.insertConversation.e(list);
            conversationDaoImpl.database.l();
        } finally {
            conversationDaoImpl.database.g();
        }
        return ids;
    }

    @Override
    public final void subscribe(SingleEmitter onResult) {
        List list = items;
        // A null list fails here, before any work is launched.
        ComparisonUtils.checkNotNull(list, "$filePaths");
        try {
            // Only exceptions thrown while launching reach onError here. Failures inside the
            // launched job must report through onResult themselves.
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
        conversationDaoImpl.database.b();
        conversationDaoImpl.database.c();
        try {
            DeleteConversationAdapter adapter = conversationDaoImpl.deleteConversation;
            // One statement is reused for every item, rebound by d() before each execute. It is
            // released in finally even when an execute throws. An empty list executes nothing but
            // still reaches l().
            SupportSQLiteStatement statement = adapter.a();
            try {
                for (Object item : list) {
                    adapter.d(statement, item);
                    statement.execute();
                }
            } finally {
                adapter.c(statement);
            }
            conversationDaoImpl.database.l();
        } finally {
            conversationDaoImpl.database.g();
        }
    }
}
