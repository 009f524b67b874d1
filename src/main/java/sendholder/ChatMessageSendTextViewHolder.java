package sendholder;

/**
 * Chat row of a text message the user sent: the text in a bubble.
 */
public final class ChatMessageSendTextViewHolder extends SendBubbleHolder {
}
