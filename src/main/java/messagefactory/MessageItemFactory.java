package messagefactory;

import app.message.AppMessage;
import messageitem.MessageItem;

/**
 * Builds the message list item for a message; its view type is the message's payload type.
 */
public final class MessageItemFactory {
    private MessageItemFactory() {
    }

    public static MessageItem create(AppMessage message) {
        return new TypedMessageItem(message);
    }

    /** A list item drawn by the row registered for its message's payload type. */
    public static final class TypedMessageItem extends MessageItem {
        public TypedMessageItem(AppMessage message) {
            super(message);
        }

        @Override
        public int getItemType() {
            AppMessage message = getMessage();
            return message != null && message.payload != null ? message.payload.type : 0;
        }
    }
}
