package chatitem;

import message.RoomMessage;

/** A system line of the voice room (rules, warnings), in yellow. */
public class SystemItem extends RoomMessageRow {
    @Override
    protected int textColor() {
        return 0xFFFFE08A;
    }

    @Override
    protected CharSequence format(RoomMessage message) {
        return message.getText();
    }
}
