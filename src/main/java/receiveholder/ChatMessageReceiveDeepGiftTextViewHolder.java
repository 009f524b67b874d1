package receiveholder;

/**
 * A received deep-relationship gift note: its text in a bubble.
 */
public final class ChatMessageReceiveDeepGiftTextViewHolder extends ReceiveTextHolder {
}
