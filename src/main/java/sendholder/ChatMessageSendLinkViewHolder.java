package sendholder;

/**
 * Chat row of a link message the user sent: the link text in a bubble; the shared chat click handler opens it.
 */
public final class ChatMessageSendLinkViewHolder extends SendBubbleHolder {
}
