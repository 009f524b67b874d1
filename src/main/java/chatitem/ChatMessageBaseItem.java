package chatitem;

import app.message.AppMessage;

/**
 * One row of a chat's message list: the message it shows and the view type that draws it.
 */
public abstract class ChatMessageBaseItem {
    private final AppMessage message;

    protected ChatMessageBaseItem(AppMessage message) {
        this.message = message;
    }

    public AppMessage getMessage() {
        return message;
    }

    public abstract int getViewType();
}
