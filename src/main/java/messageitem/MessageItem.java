package messageitem;

import app.chat.message2.ChatMessageItem;
import app.message.AppMessage;

/**
 * One entry of a chat's message list, holding the message it shows. Two items are equal when they
 * are of the same class and hold equal messages.
 */
public abstract class MessageItem extends ChatMessageItem {
    protected MessageItem(AppMessage message) {
        super(message);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        AppMessage other = ((MessageItem) obj).getMessage();
        return getMessage() == null ? other == null : getMessage().equals(other);
    }

    @Override
    public int hashCode() {
        return getMessage() == null ? 0 : getMessage().hashCode();
    }
}
