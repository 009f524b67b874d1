package sendholder;

import app.message.MessageContent;

/**
 * Chat row of a large emoji the user sent.
 */
public final class ChatMessageSendEmojiViewHolder extends SendMediaHolder {
    public ChatMessageSendEmojiViewHolder() {
        super(80);
    }

    @Override
    CharSequence captionOf(MessageContent payload) {
        return null;
    }
}
