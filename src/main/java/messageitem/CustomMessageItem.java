package messageitem;

import app.message.AppMessage;

/**
 * A message list entry for a message without a bubble of its own; it is drawn as a system tip row.
 */
public class CustomMessageItem extends MessageItem {
    /** The chat list's view type of system tip rows. */
    public static final int VIEW_TYPE = 1;

    public CustomMessageItem(AppMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return VIEW_TYPE;
    }
}
