package component;

import android.content.Context;

/**
 * A start-up component whose initAsync runs on the init pool after every initSync.
 */
public interface AsyncComponent {
    void initAsync(Context context);
}
