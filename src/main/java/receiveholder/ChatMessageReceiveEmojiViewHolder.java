package receiveholder;

/**
 * A received big emoji: its picture.
 */
public final class ChatMessageReceiveEmojiViewHolder extends ReceiveImageHolder {
}
