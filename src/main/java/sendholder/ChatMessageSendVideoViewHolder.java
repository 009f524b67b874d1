package sendholder;

import app.message.MessageContent;

/**
 * Chat row of a video the user sent: its cover and length.
 */
public final class ChatMessageSendVideoViewHolder extends SendMediaHolder {
    public ChatMessageSendVideoViewHolder() {
        super(140);
    }

    @Override
    CharSequence captionOf(MessageContent payload) {
        return payload.duration > 0 ? SendBubbleHolder.formatDuration(payload.duration) : null;
    }
}
