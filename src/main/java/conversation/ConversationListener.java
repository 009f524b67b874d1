package conversation;

/**
 * Told when a conversation entry changed (was updated or removed), by its id.
 */
public interface ConversationListener {
    void onItemChanged(String id);
}
