package app.chat.db;

/**
 * Room DAO of the `message` table; declares no methods, so callers cast to MessageDaoImpl.
 */
public interface MessageDao {
}
