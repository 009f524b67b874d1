package app.im.message;

import java.util.List;

import app.message.AppMessage;

/**
 * Paging position of one chat's message list: the oldest and newest message loaded so far. Callers
 * synchronise on the cursor while they page.
 */
public final class LastMessageCursor {
    public long oldestTime;
    public String oldestId;
    public long newestTime;
    public String newestId;

    public LastMessageCursor() {
        reset();
    }

    /** Back to nothing loaded. */
    public void reset() {
        oldestTime = Long.MAX_VALUE;
        oldestId = null;
        newestTime = 0L;
        newestId = null;
    }

    /** Widens the loaded span to take in these messages. */
    public void updateFromMessages(List<AppMessage> messages) {
        for (AppMessage message : messages) {
            if (message.time < oldestTime) {
                oldestTime = message.time;
                oldestId = message.id;
            }
            if (message.time >= newestTime) {
                newestTime = message.time;
                newestId = message.id;
            }
        }
    }
}
