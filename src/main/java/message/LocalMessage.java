package message;

import conversation.ConversationKey;

/**
 * A message created on this device for a conversation (not received from the server): where it
 * goes, what it holds and its time (0 when it has none of its own).
 */
public final class LocalMessage {
    public final ConversationKey key;
    public final CustomContent content;
    public final long time;

    public LocalMessage(ConversationKey key, CustomContent content, long time) {
        this.key = key;
        this.content = content;
        this.time = time;
    }
}
