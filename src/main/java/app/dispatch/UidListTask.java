package app.dispatch;

import app.chat.db.UserDaoImpl;
import camera.Logger2;
import com.obvovik.base.AppDatabase;

import java.util.List;

/**
 * Database work over a list of users; kind 2 writes the given user rows (entity.User2) to the
 * current user's database in one transaction.
 */
public final class UidListTask implements Runnable {
    public final List items;
    public final int kind;

    public UidListTask(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (items == null || items.isEmpty()) {
            return;
        }
        try {
            ((UserDaoImpl) AppDatabase.getInstance().userDao()).insertUsers(items);
        } catch (Throwable throwable) {
            Logger2.errorThrowable("lib-dao", "save users fail: %s", throwable);
        }
    }
}
