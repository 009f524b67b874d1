package ys;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;

/**
 * Routes from the remote config: a query-free URI to the Activity it opens. Guarded by itself.
 */
public final class RouteTable {
    public static final HashMap<Uri, RouteTarget> routes = new HashMap<>();

    /** The Activity a route opens and whether the user must be logged in first. */
    public static final class RouteTarget {
        public final Class<? extends Activity> activityClass;
        public final boolean needLogin;

        public RouteTarget(Class<? extends Activity> activityClass, boolean needLogin) {
            this.activityClass = activityClass;
            this.needLogin = needLogin;
        }
    }
}
