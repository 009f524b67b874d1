package component;

import android.content.Context;

/**
 * A start-up component whose initSync runs on the starting thread while AppEngine starts.
 */
public interface ApplicationComponent {
    void initSync(Context context);
}
