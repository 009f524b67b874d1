/*
 * Static helpers that read colors, drawables and strings through Context objects stored in the
 * BackendFactory singleton's fields. Color, drawable and app-context lookups cast contextProvider
 * to Application, while getContext and the string lookups cast eventStoreProvider to Context, so
 * both fields must hold those types before any call.
 */
package appengine;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import t0.e_2;

public final class AppResources {
    public static Context getAppContext() {
        return (Application) BackendFactory.getInstance().contextProvider;
    }

    public static int getColor(int resId) {
        return androidx.core.content.ContextCompat.getColor((Application) BackendFactory.getInstance().contextProvider, resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return androidx.core.content.ContextCompat.getColorStateList((Application) BackendFactory.getInstance().contextProvider, resId);
    }

    public static Context getContext() {
        // Reads eventStoreProvider, not contextProvider, so it can return a different Context than
        // getAppContext.
        return (Context) BackendFactory.getInstance().eventStoreProvider;
    }

    public static Drawable getDrawable(int resId) {
        Context application = (Application) BackendFactory.getInstance().contextProvider;
        Resources resources = application.getResources();
        Resources.Theme theme = application.getTheme();
        ThreadLocal<TypedValue> typedValue = e_2.a;
        // Resolves with the application's theme, so themed attributes inside the drawable follow
        // the app theme.
        return resources.getDrawable(resId, theme);
    }

    public static String getString(int resId) {
        return ((Context) BackendFactory.getInstance().eventStoreProvider).getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return ((Context) BackendFactory.getInstance().eventStoreProvider).getString(resId, args);
    }
}
