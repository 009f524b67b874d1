package receiveholder;

/**
 * A received private photo: the picture (local copy first, else its url).
 */
public final class ChatMessageReceivePrivatePhotoViewHolder extends ReceiveImageHolder {
}
