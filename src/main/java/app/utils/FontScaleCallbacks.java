/*
 * Keeps the shared ScreenAdapter.matchInfo in step with the user's font size: on a configuration
 * change with a positive fontScale it copies the application's current scaledDensity, which
 * ScreenAdaptCallbacks later uses for text scaling.
 */
package app.utils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class FontScaleCallbacks implements ComponentCallbacks {
    public final Application application;

    public FontScaleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (configuration != null && configuration.fontScale > 0.0f) {
            ScreenAdapter.matchInfo.appScaledDensity = this.application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
