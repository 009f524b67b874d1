/*
 * Empty interface that UserDaoImpl implements for its user insert and mapping methods.
 */
package app.chat.db;

public interface UserDao {
}
