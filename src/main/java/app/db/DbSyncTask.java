/*
 * Runs a DbCall through DbCall.executeSync against the UserConfig DAO: doInBackground stores the
 * returned value in result, and onPostExecute then notifies callback when one is set.
 */
package app.db;

import entity.UserConfig;
import thread.pool.SimpleAsyncTask;

/**
 * Runs a DbCall against the DbEntity table in the background.
 */
public final class DbSyncTask extends SimpleAsyncTask {
    public final DbCall.DbCallback callback;
    /**
     * The constructor fixes this to UserConfig whatever call is passed in.
     */
    public final Class<UserConfig> entityClass;
    public final DbCall<?, ?, ?> dbCall;
    public Object result = null;

    public DbSyncTask(DbCall<?, ?, ?> dbCall) {
        this.entityClass = UserConfig.class;
        this.dbCall = dbCall;
        this.callback = null;
    }

    @Override
    public void doInBackground() {
        this.result = DbCall.executeSync(entityClass, dbCall);
    }

    @Override
    public void onPostExecute(boolean z) {
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }
}
