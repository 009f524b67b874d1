package sendholder;

import app.message.MessageContent;

/**
 * Chat row of a sticker the user sent.
 */
public final class ChatMessageSendStickerViewHolder extends SendMediaHolder {
    public ChatMessageSendStickerViewHolder() {
        super(100);
    }

    @Override
    CharSequence captionOf(MessageContent payload) {
        return null;
    }
}
