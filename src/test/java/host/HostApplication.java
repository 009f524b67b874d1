package host;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import app.base.MainApplication;
import appengine.AppEngine;

/**
 * The app as Robolectric starts it, with the one step of Android's start that Robolectric leaves
 * out (robolectric#8461): the manifest's content providers are created between attachBaseContext
 * and onCreate, with this application as their application context, as on Android.
 */
public class HostApplication extends MainApplication {
    @Override
    public void attachBaseContext(Context base) {
        // Each test's application stands for a new process, but the app's classes stay loaded
        // between tests: the start-up engine begins anew, as in a new process.
        AppEngine.instance = null;
        super.attachBaseContext(base);
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Context getApplicationContext() {
        Context context = super.getApplicationContext();
        return context == null ? this : context;
    }
}
