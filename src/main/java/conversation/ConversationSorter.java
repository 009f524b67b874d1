package conversation;

import java.util.Comparator;

import app.message.AppMessage;

/**
 * Orders conversations by their last message, newest displayTime first and equal times by id
 * descending, the order the message queries use.
 */
public final class ConversationSorter implements Comparator<AppMessage> {
    @Override
    public int compare(AppMessage a, AppMessage b) {
        int byTime = Long.compare(b.displayTime, a.displayTime);
        return byTime != 0 ? byTime : b.id.compareTo(a.id);
    }
}
