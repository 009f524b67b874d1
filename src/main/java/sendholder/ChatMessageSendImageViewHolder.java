package sendholder;

/**
 * Chat row of a photo the user sent.
 */
public final class ChatMessageSendImageViewHolder extends SendMediaHolder {
    public ChatMessageSendImageViewHolder() {
        super(140);
    }
}
