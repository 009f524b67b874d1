package parser;

import app.chat.entity.Message2;
import app.function2.ThrowingFunction;
import app.message.AppMessage;

/**
 * Turns app messages into database rows; MESSAGE_MAPPER is the shared instance.
 */
public final class PhotoItemParser implements ThrowingFunction<AppMessage, Message2> {
    public static final PhotoItemParser MESSAGE_MAPPER = new PhotoItemParser();

    private PhotoItemParser() {
    }

    @Override
    public Message2 apply(AppMessage message) {
        return message.toBridgeMessage();
    }
}
