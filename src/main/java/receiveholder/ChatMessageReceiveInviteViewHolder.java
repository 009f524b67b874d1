package receiveholder;

/**
 * A received invitation (e.g. to a party room): its text; a tap opens the invitation link.
 */
public final class ChatMessageReceiveInviteViewHolder extends ReceiveLinkHolder {
}
