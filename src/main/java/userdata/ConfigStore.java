/*
 * Keeps per-user config values as JsonData under string keys in an in-memory map, which
 * LoadConfigTask fills from the UserConfig table.
 */
package userdata;

import com.srain.cube.request.JsonData;

import java.util.HashMap;

import app.db.DbCall;
import entity.UserConfig;

/**
 * This class will save all the configs, and will load from DB.
 */
public final class ConfigStore {
    public static final int version;
    public final HashMap cache = new HashMap();

    static {
        version = 0;
    }

    public final JsonData getJsonData(String key) {
        JsonData items2 = (JsonData) this.cache.get(key);
        // A missing key gives a new JsonData built from null, never null itself.
        return items2 == null ? JsonData.create(null) : items2;
    }

    public final void loadFromDatabase() {
        DbCall.executeSync(UserConfig.class, new LoadConfigTask(this));
    }
}
