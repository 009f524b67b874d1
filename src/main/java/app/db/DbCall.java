/*
 * Lets callers wrap a DAO operation in a subclass and run it against the shared DatabaseHelper.
 * executeSync looks up the DAO for the given entity class, passes it to execute and returns null
 * on every path. A java.sql.SQLException from either step is printed and logged with its SQL state
 * instead of being thrown.
 */
package app.db;

import com.j256.ormlite.dao.Dao;

import camera.Logger2;

import java.sql.SQLException;

/**
 * A DAO operation that can be run synchronously; errors are logged and null is returned.
 */
public abstract class DbCall<ReturnType, ItemType, ID> {

    public interface DbCallback<T> {
        void onComplete();
    }

    public abstract void execute(Dao dao) throws SQLException;

    public static <ReturnType> ReturnType executeSync(Class cls, DbCall dbCall) {
        try {
            Dao dao = DatabaseHelper.instance.getDao(cls);
            // instanceof is false for a null DAO, so execute is skipped in that case.
            if (!(dao instanceof Dao)) {
                return null;
            }
            dbCall.execute(dao);
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
            Logger2.errorf("DBCall", "syncExecute error: %s", e.getSQLState());
            return null;
        }
    }
}
