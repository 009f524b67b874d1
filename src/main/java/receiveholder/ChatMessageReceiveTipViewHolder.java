package receiveholder;

/**
 * A received tip message: its text in a bubble.
 */
public final class ChatMessageReceiveTipViewHolder extends ReceiveTextHolder {
}
