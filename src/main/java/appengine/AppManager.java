package appengine;

import android.app.Application;

/** The running application. */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return (Application) AppResources.getAppContext();
    }
}
