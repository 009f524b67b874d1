package chatitem;

import message.RoomMessage;

/** A gift line of the voice room: who sent which gift, in pink. */
public class GiftItem extends RoomMessageRow {
    @Override
    protected int textColor() {
        return 0xFFFF9AC8;
    }

    @Override
    protected CharSequence format(RoomMessage message) {
        return withSender(message, message.getText());
    }
}
