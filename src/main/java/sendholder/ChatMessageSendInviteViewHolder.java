package sendholder;

/**
 * Chat row of an invitation the user sent: the invitation text in a bubble.
 */
public final class ChatMessageSendInviteViewHolder extends SendBubbleHolder {
}
