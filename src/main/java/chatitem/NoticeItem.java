package chatitem;

import message.RoomMessage;

/** The room notice line of the voice room, in light blue. */
public class NoticeItem extends RoomMessageRow {
    @Override
    protected int textColor() {
        return 0xFF9AD8FF;
    }

    @Override
    protected CharSequence format(RoomMessage message) {
        return message.getText();
    }
}
