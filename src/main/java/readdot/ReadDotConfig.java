package readdot;

import com.srain.cube.request.JsonData;

/**
 * Server switch for one unread red dot: the dot's key and whether it is shown.
 */
public final class ReadDotConfig {
    public final String key;
    public final boolean show;

    public ReadDotConfig(String key, boolean show) {
        this.key = key;
        this.show = show;
    }

    public static ReadDotConfig parse(JsonData data) {
        return new ReadDotConfig(data.optString("key"), data.optBoolean("show"));
    }
}
