package receiveholder;

/**
 * A received activity message: its text in a bubble; a tap opens the activity link.
 */
public final class ChatMessageReceiveActivityViewHolder extends ReceiveLinkHolder {
}
