package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in shared preferences under one key, each item followed by the
 * separator. Writers lock items; saving writes the whole queue back.
 */
public final class StoredQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    /** Loads the items saved under key; empty entries are skipped. */
    public StoredQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        String saved = preferences.getString(key, "");
        if (saved != null && !saved.isEmpty()) {
            for (String item : saved.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        }
    }
}
