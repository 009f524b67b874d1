package app.chat.db;

/**
 * Room DAO of the `conversation` table; declares no methods, so callers cast to ConversationDaoImpl.
 */
public interface ConversationDao {
}
