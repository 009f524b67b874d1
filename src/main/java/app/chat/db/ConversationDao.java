package app.chat.db;

/**
 * Room DAO of the `conversation` table.
 */
public interface ConversationDao {
    entity.ChatInfo getByChatId(String chatId);

    entity.ChatInfo findByChatId(String chatId);

    java.util.List<String> getTopThirty(int limit);
}
