package converters;

import app.chat.entity.Message2;
import app.function2.ThrowingFunction;
import app.message.AppMessage;

/**
 * Conversions between stored and in-memory messages, for ObservableLists.map over query results.
 */
public final class MessageConverters {
    /** A stored message row (a Message2) to the app's message; other values fail the cast. */
    public static final ThrowingFunction<Object, AppMessage> TO_MESSAGE = row -> new AppMessage((Message2) row);

    private MessageConverters() {
    }
}
