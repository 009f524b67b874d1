/*
 * One class behind several small callbacks, chosen by kind through the shared static instances at
 * its end. As a ThrowingFunction, kind 0 reads a ChatInfo's toUserId, kind 1 turns a
 * conversation's server JSON into a ChatInfo, and every other kind reads the chatId. As a
 * CacheManager.DbAction it clears unread counts in one transaction whatever the kind. As a push
 * logger it forwards text to Logger2 under the PUSH_LOG tag.
 */
package app.im.message;

import com.igexin.sdk.IUserLoggerInterface;
import com.srain.cube.request.JsonData;
import com.obvovik.base.AppDatabase;

import camera.Logger2;
import app.chat.db.ConversationDaoImpl;
import dbtask.CacheManager;
import entity.ChatInfo;
import app.function2.ThrowingFunction;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DbTransactionTask implements ThrowingFunction, CacheManager.DbAction, IUserLoggerInterface {

    /**
     * Selects the branch of apply(); run() and log() ignore it.
     */
    public final int kind;

    public DbTransactionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void log(String text) {
        Logger2.info("PUSH_LOG", text);
    }



    @Override
    public final Object apply(Object p1) {
        switch (kind) {
            case 0:
                return ((ChatInfo) p1).toUserId;
            case 1:
                // builds or updates a conversation from its server JSON
                JsonData data = (JsonData) p1;
                String chatId = data.optString("chatId");
                ChatInfo info;
                // A failed lookup is printed and treated like a missing row, so a new ChatInfo is
                // filled instead of the stored one.
                try {
                    info = AppDatabase.getInstance().conversationDao().getByChatId(chatId);
                } catch (Throwable th) {
                    th.printStackTrace();
                    info = null;
                }
                if (info == null) {
                    info = new ChatInfo();
                }

                // Every field below is overwritten from the JSON, so a reused stored row keeps
                // only the fields not set here.
                ChatInfo c = info;
                c.chatId = chatId;
                c.type = data.optString("type");
                c.toUserAccid = data.optString("toUserAccid");
                c.groupId = data.optString("groupId");
                c.name = data.optString("name");
                c.icon = data.optString("icon");
                // The toUser object is looked up again for each of its six fields: id, newLabel,
                // vipType, depthStatus, depthLevel and nameColor.
                c.toUserId = data.optJson("toUser").optString("id");
                c.newLabel = data.optJson("toUser").optBoolean("newLabel");
                c.vipType = data.optJson("toUser").optString("vipType");
                c.depthStatus = data.optJson("toUser").optInt("depthStatus");
                c.depthLevel = data.optJson("toUser").optInt("depthLevel");
                c.nameColor = data.optJson("toUser").optBoolean("nameColor");
                // ext is kept as the JSON text of the whole ext object, not as separate fields.
                c.ext = data.optJson("ext").toString();
                c.status = data.optInt("status");
                // The filled ChatInfo is returned, not saved; storing it is left to the caller.
                return c;
            default:
                return ((ChatInfo) p1).chatId;
        }
    }

    @Override
    public final void run(AppDatabase database) {
        ConversationManager manager = ConversationManager.INSTANCE;
        ConversationDaoImpl userDao = (ConversationDaoImpl) database.conversationDao();

        // Room's check throws on the main thread, so this action must run on a database thread.
        userDao.database.assertNotMainThread();
        // The prepared statement is borrowed from the DAO and handed back in finally, even when
        // the update throws.
        SupportSQLiteStatement statement = userDao.clearUnreadCounts.acquire();

        // setTransactionSuccessful is reached only if the update succeeds; otherwise
        // endTransaction rolls the change back.
        userDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            userDao.database.setTransactionSuccessful();
        } finally {
            userDao.database.endTransaction();
            userDao.clearUnreadCounts.release(statement);
        }
    }

    /**
     * Shared instances, one per kind, so callers need not allocate; the kind fixes what apply()
     * returns.
     */
    public static final DbTransactionTask toUserIdGetter = new DbTransactionTask(0);
    public static final DbTransactionTask conversationParser = new DbTransactionTask(1);
    public static final DbTransactionTask conversationIdGetter = new DbTransactionTask(2);

    public static final DbTransactionTask keyGetter = new DbTransactionTask(3);
    public static final DbTransactionTask statusGetter = new DbTransactionTask(4);
}
