package app.im.message;

import java.util.concurrent.ConcurrentHashMap;

/** Latest read-receipt time per chat: messages sent up to that time count as read. */
public final class ReceiptTracker {
    public static final ReceiptTracker INSTANCE = new ReceiptTracker();

    private final ConcurrentHashMap<String, Long> receiptTimes = new ConcurrentHashMap<>();

    private ReceiptTracker() {
    }

    /** Records a receipt; an older receipt than the one held is ignored. */
    public void onReceipt(String chatId, long time) {
        if (chatId != null) {
            receiptTimes.merge(chatId, time, Math::max);
        }
    }

    /** True when a receipt at or after time was recorded for chatId. */
    public boolean isReceivedAtLeast(String chatId, long time) {
        Long receipt = chatId == null ? null : receiptTimes.get(chatId);
        return receipt != null && receipt >= time;
    }
}
