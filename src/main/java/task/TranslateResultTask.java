package task;

import android.content.Context;
import android.net.Uri;

import route.RouteManager;

/**
 * Opens a deep link once the app engine has finished initializing (kind 29).
 */
public final class TranslateResultTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final int kind;

    public TranslateResultTask(Context context, Uri uri, int kind) {
        this.context = context;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void run() {
        RouteManager.INSTANCE.open(context, uri);
    }
}
