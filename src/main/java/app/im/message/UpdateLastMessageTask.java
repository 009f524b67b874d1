/*
 * Runnable that logs an updateLastMessageAsync im-stream event, then posts an
 * UpdateLastMessageTask2 with the same chat id and both flags to CacheManager. The update itself
 * is done by that posted task, not by this one.
 */
package app.im.message;

import com.obvovik.im.log.IMLogClient;

import analytics.AnalyticsEvent;
import dbtask.CacheManager;

public final class UpdateLastMessageTask implements Runnable {

    public final String chatId;
    public final boolean notifyChange;
    public final boolean isForced;


    public UpdateLastMessageTask(String chatId, boolean notifyChange, boolean isForced) {
        this.chatId = chatId;
        this.notifyChange = notifyChange;
        this.isForced = isForced;
    }

    @Override
    public final void run() {
        String chatToken = this.chatId;
        boolean notifyChange = this.notifyChange;
        boolean isForced = this.isForced;
        AnalyticsEvent event = new AnalyticsEvent("im-stream");
        event.put("op", "updateLastMessageAsync");
        IMLogClient.Companion.getInstance().log(event);
        // The flags are passed on unchanged; this task never reads them itself.
        CacheManager.post(new UpdateLastMessageTask2(chatToken, notifyChange, isForced));
    }
}
