package chatitem;

import message.RoomMessage;

/** A chat text of the voice room: the sender's name, then the text. */
public class TextItem extends RoomMessageRow {
    @Override
    protected CharSequence format(RoomMessage message) {
        return withSender(message, message.getText());
    }
}
