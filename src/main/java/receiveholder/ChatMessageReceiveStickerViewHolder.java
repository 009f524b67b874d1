package receiveholder;

/**
 * A received sticker: its picture.
 */
public final class ChatMessageReceiveStickerViewHolder extends ReceiveImageHolder {
}
