package sendholder;

/**
 * Chat row of a card message the user sent: the card text in a bubble.
 */
public final class ChatMessageSendCardViewHolder extends SendBubbleHolder {
}
