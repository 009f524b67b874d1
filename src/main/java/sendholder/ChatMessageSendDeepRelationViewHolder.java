package sendholder;

/**
 * Chat row of a relationship request the user sent: its text in a bubble.
 */
public final class ChatMessageSendDeepRelationViewHolder extends SendBubbleHolder {
}
