package sendholder;

/**
 * Chat row of a gift the user sent: the gift image and its text.
 */
public final class ChatMessageSendGiftViewHolder extends SendMediaHolder {
    public ChatMessageSendGiftViewHolder() {
        super(90);
    }
}
