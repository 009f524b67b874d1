package chatitem;

import app.chat.message2.ChatMessageItem;
import app.message.AppMessage;

/**
 * The time row shown above a message that starts a new stretch of the chat.
 */
public final class DividerItem extends ChatMessageItem {
    /** View type of the time row in the chat list. */
    public static final int VIEW_TYPE = 0;

    public DividerItem(AppMessage message) {
        super(message);
    }

    public long getDisplayTime() {
        return getMessage().displayTime;
    }

    @Override
    public int getItemType() {
        return VIEW_TYPE;
    }
}
