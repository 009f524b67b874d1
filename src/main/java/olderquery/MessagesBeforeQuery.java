package olderquery;

import com.obvovik.base.AppDatabase;

import app.chat.entity.Message2;
import dbtask.CacheManager;
import newerquery.MessagesAfterQuery;

import java.util.Collections;
import java.util.List;

/**
 * Loads up to MessagesAfterQuery.PAGE_SIZE visible messages of a chat that come before a given message (by time, then
 * id), oldest first. The given message itself is not included.
 */
public final class MessagesBeforeQuery implements CacheManager.DbQuery {
    public final String chatId;
    public final long time;
    public final String messageId;

    public MessagesBeforeQuery(String chatId, long time, String messageId) {
        this.chatId = chatId;
        this.time = time;
        this.messageId = messageId;
    }

    @Override
    public Object queryMessages(AppDatabase database) {
        // Newest first up to the page size, then turned around so that the page reads oldest first.
        List<Message2> list = MessagesAfterQuery.page(database, "SELECT * FROM message WHERE chatId = ? AND invisible = 0"
                + " AND (time < ? OR (time = ? AND id < ?)) ORDER BY time DESC, id DESC LIMIT ?", chatId, time, messageId);
        Collections.reverse(list);
        return list;
    }
}
