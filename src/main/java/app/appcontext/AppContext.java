package app.appcontext;

import android.content.Context;

import appengine.AppResources;

/** The application context, for code that has no context of its own. */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return AppResources.getAppContext();
    }
}
