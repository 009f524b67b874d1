package rom;

import android.annotation.SuppressLint;

import java.util.List;

import app.floatwindow.FloatWindowListener;

/**
 * The MIUI version of the device (its "ro.miui.ui.version.name", e.g. "V9"; "" elsewhere) and the
 * float windows waiting for MIUI's own overlay permission screen: their listeners, told by
 * dispatcher once the answer is known; null while none waits.
 */
public final class RomInfo {
    public static List<FloatWindowListener> pendingListeners;
    public static FloatWindowListener dispatcher;

    private RomInfo() {
    }

    @SuppressLint("PrivateApi")
    public static String getVersion() {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.name");
            return v == null ? "" : v.toString();
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
