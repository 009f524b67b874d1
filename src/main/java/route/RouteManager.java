package route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obvovik.app.router.Router;

import camera.Logger2;
import userdata.UserData;
import ys.RouteTable;

/**
 * Opens a link inside the app. A link whose address (without query) is in the route table from the
 * remote config starts that table's activity, with the link as the intent's data and each query
 * parameter as a string extra; routes that need login open the login screen while nobody is
 * signed in. http and https links open in the app's web page; other links are logged and dropped.
 */
public final class RouteManager {
    public static final RouteManager instance = new RouteManager();
    public static final RouteManager INSTANCE = instance;
    public static final RouteManager navigator = instance;

    private RouteManager() {
    }

    /** Opens url from activity; an empty url does nothing. */
    public static void doActionWithUrl(Activity activity, String url) {
        instance.open(activity, url);
    }

    public void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        open(context, Uri.parse(url));
    }

    public void open(Context context, Uri uri) {
        Uri key = uri.buildUpon().clearQuery().build();
        RouteTable.RouteTarget target;
        synchronized (RouteTable.routes) {
            target = RouteTable.routes.get(key);
        }
        if (target != null) {
            if (target.needLogin && !UserData.instance.isLoggedIn()) {
                Router.Companion.getInstance().openLogin();
                return;
            }
            Intent intent = new Intent(context, target.activityClass);
            intent.setData(uri);
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Router.Companion.getInstance().openWeb(context, uri.toString());
            return;
        }
        Logger2.error("RouteManager", "no route for " + uri);
    }
}
