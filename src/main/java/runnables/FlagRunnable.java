package runnables;

import app.task.CallbackTask2;
import dbtask.CacheManager;

/**
 * Stores a boolean flag of one conversation in the database; the code is the CallbackTask2 kind
 * that does the update (18: the flag column).
 */
public final class FlagRunnable implements Runnable {
    public final String id;
    public final Boolean flag;
    public final int code;

    public FlagRunnable(String id, Boolean flag, int code) {
        this.id = id;
        this.flag = flag;
        this.code = code;
    }

    @Override
    public void run() {
        CallbackTask2 task = new CallbackTask2(id, flag, code);
        CacheManager.post(database -> task.runDatabaseOp(database));
    }
}
