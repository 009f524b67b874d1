/*
 * Keeps a static tag-to-window registry and the Builder whose public fields DefaultFloatWindow
 * reads when it constructs a window.
 */
package app.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import java.util.Map;

public final class FloatWindows {

    public static Map<String, FloatWindowController> windows;

    public static FloatWindowController findWindow(String str) {
        // Returns null both when no registry exists yet and when the tag is absent.
        if (windows == null) {
            return null;
        }
        return windows.get(str);
    }

    public static final class Builder {

        /**
         * The default, 3, makes DefaultFloatWindow use FloatWindowImpl plus drag handling.
         */
        public int mode = 3;
        public Context context;
        public long animDuration = 300;
        public FloatWindowListener callback;
        public View view;
        public TimeInterpolator interpolator;
        public FloatWindowCallback listener;
        public String tag = "default_float_window_tag";
        public int xOffset;
        public int yOffset;
        public int width;
        public int height;
        /**
         * When false, the window is hidden as the app goes to the background.
         */
        public boolean dragEnabled;

        public Builder(Context applicationContext) {
            context = applicationContext;
        }
    }
}
