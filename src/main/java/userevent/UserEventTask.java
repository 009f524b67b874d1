package userevent;

import app.chat.db.UserDaoImpl;

import camera.Logger2;

import com.obvovik.base.AppDatabase;
import com.obvovik.base.model.User;

/**
 * Writes a user's stored fields into the per-user database; posted to the db pool after the
 * in-memory user cache changed (kind 7 from a server reply, kind 13 from a local update).
 */
public final class UserEventTask implements Runnable {
    public final User user;
    public final int kind;

    public UserEventTask(User user, int kind) {
        this.user = user;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (user == null || user.isNobody()) {
            return;
        }
        try {
            UserDaoImpl dao = (UserDaoImpl) AppDatabase.getInstance().userDao();
            dao.insertUser(user.toEntity());
        } catch (Throwable throwable) {
            Logger2.errorThrowable("lib-dao", "save user fail: %s", throwable);
        }
    }
}
