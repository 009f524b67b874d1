package chatitem;

import message.RoomMessage;

/** The line shown when someone enters the voice room, in grey. */
public class EnterItem extends RoomMessageRow {
    @Override
    protected int textColor() {
        return 0xFFCCCCCC;
    }

    @Override
    protected CharSequence format(RoomMessage message) {
        return withSender(message, message.getText());
    }
}
