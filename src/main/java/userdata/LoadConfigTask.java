/*
 * A database task that fills a ConfigStore's cache with the current user's saved config rows.
 * ConfigStore.loadFromDatabase runs it through DbCall.executeSync.
 */
package userdata;

import com.j256.ormlite.dao.Dao;
import com.srain.cube.request.JsonData;

import java.sql.SQLException;
import java.util.List;

import app.db.DbCall;
import camera.Logger2;
import entity.UserConfig;

public final class LoadConfigTask extends DbCall<UserConfig, UserConfig, Integer> {
    public final ConfigStore store;

    public LoadConfigTask(ConfigStore store2) {
        this.store = store2;
    }

    @Override
    public final void execute(Dao helper) throws SQLException {
        // Filters on the uid held in UserData.instance when the task runs. Each row's value string
        // is parsed into JsonData, and a later row with the same k overwrites an earlier one.
        List items = helper.queryBuilder().where().eq(
                "uid",
                UserData.instance.uid).query();
        Logger2.infof("i", "loadAllConfigFromDB: %s, %s", UserData.instance.uid, items);
        for (UserConfig item : (List<UserConfig>) items) {
            this.store.cache.put(item.k, JsonData.create(item.v));
        }
    }
}
