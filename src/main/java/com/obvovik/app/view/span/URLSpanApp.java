package com.obvovik.app.view.span;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import com.obvovik.app.router.Router;

import camera.Logger2;
import userdata.UserData;
import ys.RouteTable;

/**
 * Link to an app route ("app://..."): a click opens the Activity the remote route table maps the
 * link (without its query) to, with each query parameter as a String extra and the link as data.
 * Routes that need a login open the login screen instead while logged out.
 */
public class URLSpanApp extends AppLinkSpan {
    private final boolean enableClick;

    public URLSpanApp(String url) {
        this(url, 0, true);
    }

    public URLSpanApp(String url, @ColorRes int linkTextColor, boolean enableClick) {
        super(url, linkTextColor);
        this.enableClick = enableClick;
    }

    @Override
    void onLinkClick(Context context, Uri uri) {
        if (enableClick) {
            openRoute(context, uri);
        }
    }

    /** Opens the route of uri; returns false when the route table has no entry for it. */
    static boolean openRoute(Context context, Uri uri) {
        RouteTable.RouteTarget target;
        synchronized (RouteTable.routes) {
            target = RouteTable.routes.get(uri.buildUpon().clearQuery().build());
        }
        if (target == null) {
            Logger2.warnf(TAG, "no route for %s", uri);
            return false;
        }
        if (target.needLogin && !UserData.instance.isLoggedIn()) {
            Router.Companion.getInstance().openLogin();
            return true;
        }
        Intent intent = new Intent(context, target.activityClass);
        intent.setData(uri);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.warnThrowable(TAG, "route " + uri, e);
        }
        return true;
    }

    /** Opens any link: app routes as above, web pages in the app's web page, the rest by ACTION_VIEW. */
    static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("app".equals(scheme)) {
            openRoute(context, uri);
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Router.Companion.getInstance().openWeb(context, url);
        } else if (scheme != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger2.warnThrowable(TAG, "no app for " + url, e);
            }
        }
    }
}
