package receiveholder;

/**
 * A received link message: its text; a tap opens the link.
 */
public final class ChatMessageReceiveLinkViewHolder extends ReceiveLinkHolder {
}
