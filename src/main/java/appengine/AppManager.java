/*
 * Singleton that reaches the running application through the context AppResources holds, read anew
 * on each call.
 */
package appengine;

import android.app.Application;
import android.content.Context;

/** The running application. */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppResources.getAppContext();
    }

    public Application getApplication() {
        // The cast throws ClassCastException unless that stored context is the Application object
        // itself.
        return (Application) AppResources.getAppContext();
    }
}
