package tips;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The new-tip types the app knows, keyed by the type name stored and sent by the server. */
public final class TipTypeMap {
    public static final Map<String, String> typeMap;

    static {
        Map<String, String> map = new HashMap<>();
        for (String type : new String[]{"main_chat", "comment_notice", "like_notice", "notice_count"}) {
            map.put(type, type);
        }
        typeMap = Collections.unmodifiableMap(map);
    }

    private TipTypeMap() {
    }
}
