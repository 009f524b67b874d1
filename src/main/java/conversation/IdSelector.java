package conversation;

import app.function2.ThrowingFunction;
import app.message.AppMessage;
import entity.ChatInfo;

/**
 * Maps a conversation entry to its id: a ChatInfo to its chat id, a message to its id; a String
 * is already an id.
 */
public final class IdSelector implements ThrowingFunction<Object, String> {
    public static final IdSelector INSTANCE = new IdSelector();

    private IdSelector() {
    }

    @Override
    public String apply(Object value) {
        if (value instanceof ChatInfo) {
            return ((ChatInfo) value).chatId;
        }
        if (value instanceof AppMessage) {
            return ((AppMessage) value).id;
        }
        return (String) value;
    }
}
