package quickreply;

/**
 * What the chat's quick reply row shows: nothing, the quick reply button, the user's saved
 * statements or AI recommended replies.
 */
public enum QuickReplyState {
    None,
    QuickReplyButton,
    Statements,
    AiRecommend
}
