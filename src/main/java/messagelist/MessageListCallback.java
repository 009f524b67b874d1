package messagelist;

import java.util.List;

/**
 * Receives a batch of messages at once, such as the messages of one received push.
 */
public interface MessageListCallback {
    void onMessages(List messages);
}
