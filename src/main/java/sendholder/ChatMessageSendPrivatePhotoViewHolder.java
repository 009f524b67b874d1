package sendholder;

/**
 * Chat row of a private photo the user sent.
 */
public final class ChatMessageSendPrivatePhotoViewHolder extends SendMediaHolder {
    public ChatMessageSendPrivatePhotoViewHolder() {
        super(140);
    }
}
