/*
 * A database task that writes one config key and its JSON value for one user. It updates the row
 * that matches uid and key, or inserts a new row when none exists. UserData.saveKeyValue queues it
 * on the database pool after caching the value in memory.
 */
package userdata;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.srain.cube.request.JsonData;

import java.sql.SQLException;

import app.db.DbCall;
import camera.Logger2;
import entity.UserConfig;

public final class SaveConfigTask extends DbCall<UserConfig, UserConfig, Integer> {

    public final String key;
    public final JsonData value;
    private final String uid;

    public SaveConfigTask(String key2, JsonData value2) {
        this.key = key2;
        this.value = value2;
        this.uid = UserData.instance.uid;
    }

    @Override
    public final void execute(Dao helper) throws SQLException {
        // The uid is read when the task is queued, so the row stays with the user who saved it.
        String currentUid = this.uid;
        UserConfig item = (UserConfig) helper.queryBuilder().where().eq(
                "uid"
                , currentUid).and().eq("k", this.key).queryForFirst();
        // For an existing row, only the v column is rewritten, on every row that matches uid and
        // k. The value is stored in its toString form, which LoadConfigTask parses back with
        // JsonData.create.
        if (item != null) {
            UpdateBuilder subUpdateBuilder = helper.updateBuilder();
            subUpdateBuilder.where().eq("uid", currentUid).and().eq("k", this.key);
            subUpdateBuilder.updateColumnValue("v", this.value.toString());
            subUpdateBuilder.update();
        } else {
            UserConfig configItem = new UserConfig();
            configItem.uid = currentUid;
            configItem.k = this.key;
            configItem.v = this.value.toString();
            helper.create(configItem);
        }
        Logger2.debugf("i", "put: %s, %s", this.key, this.value);
    }

}
