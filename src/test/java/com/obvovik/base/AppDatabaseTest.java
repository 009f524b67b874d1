/*
 * Opens the per-user database for uid "1001" through DatabaseHolder and writes one message through
 * the generated DAO on a worker thread. It reads the message back by its chat id, checking that
 * the content and both boolean flags come back, and checks that another chat id finds nothing. The
 * holder is closed in finally.
 */
package com.obvovik.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.chat.db.MessageDaoImpl;
import app.chat.entity.Message2;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /** The per-user database that start-up opens stores messages in its DAO's column order. */
    @Test
    public void userDatabaseKeepsMessagesOfAChat() throws Exception {
        AppDatabase.DatabaseHolder holder =
                AppDatabase.DatabaseHolder.create(ApplicationProvider.getApplicationContext(), "1001");
        MessageDaoImpl dao = (MessageDaoImpl) holder.database.messageDao();
        Message2 message = new Message2();
        message.id = "m1";
        message.chatId = "c1";
        message.senderUid = "1001";
        message.content = "{\"text\":\"hi\"}";
        message.time = 5L;
        message.mentioned = true;
        message.invisibleLastContent = true;
        // One thread serves both submits. Each get() waits for the result, so a failure inside the
        // DAO reaches the test as an ExecutionException.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            // Room refuses queries on the main thread.
            List<Message2> recent = io.submit(() -> {
                dao.insertMessage(message);
                return dao.getRecentMessages("c1", 10);
            }).get();
            assertEquals(1, recent.size());
            Message2 back = recent.get(0);
            assertEquals("m1", back.id);
            assertEquals("{\"text\":\"hi\"}", back.content);
            assertTrue(back.mentioned && back.invisibleLastContent);
            // A chat id with no rows must give an empty list.
            assertEquals(0, (int) io.submit(() -> dao.getRecentMessages("other", 10).size()).get());
        } finally {
            io.shutdown();
            // The holder is closed even when an assertion fails, after the executor has stopped
            // taking work.
            AppDatabase.DatabaseHolder.close(holder);
        }
    }
}
