package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar styling: a transparent status bar that content extends under, and dark or light status
 * bar icons through whichever way the system offers (Android M flag, MIUI or Flyme window flags).
 */
public class StatusBarUtils {

    /** No way to change icon darkness is known. */
    private static final int MODE_NONE = 0;
    /** MIUI: the EXTRA_FLAG_STATUS_BAR_DARK_MODE extra window flag. */
    private static final int MODE_MIUI = 1;
    /** Flyme: the MEIZU_FLAG_DARK_STATUS_BAR_ICON bit of WindowManager.LayoutParams.meizuFlags. */
    private static final int MODE_FLYME = 2;
    /** Android M and later: View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. */
    private static final int MODE_ANDROID_M = 3;

    /** Chosen once for this device, in the order Android M, MIUI, Flyme. */
    public static final int statusBarMode = detectMode();

    private static int detectMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return MODE_ANDROID_M;
        }
        try {
            Class.forName("android.view.MiuiWindowManager$LayoutParams");
            return MODE_MIUI;
        } catch (ClassNotFoundException ignored) {
        }
        try {
            WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            return MODE_FLYME;
        } catch (NoSuchFieldException ignored) {
        }
        return MODE_NONE;
    }

    /** Dark icons, for screens whose top is light. */
    public static void applyLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        switch (statusBarMode) {
            case MODE_MIUI:
                applyStyle1(window, true);
                break;
            case MODE_FLYME:
                applyStyle2(window, true);
                break;
            case MODE_ANDROID_M:
                applyStyle3(window, true);
                break;
            default:
                break;
        }
    }

    /** A transparent status bar with the content laid out under it. */
    public static void applyTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** MIUI: sets or clears the dark-icon extra flag. */
    public static void applyStyle1(Window window, boolean darkIcons) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkFlag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, darkIcons ? darkFlag : 0, darkFlag);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Not this ROM: icons stay as they are.
        }
    }

    /** Flyme: sets or clears the dark-icon bit of meizuFlags. */
    public static void applyStyle2(Window window, boolean darkIcons) {
        try {
            WindowManager.LayoutParams attrs = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(attrs);
            meizuFlags.setInt(attrs, darkIcons ? flags | bit : flags & ~bit);
            window.setAttributes(attrs);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Not this ROM: icons stay as they are.
        }
    }

    /** Android M and later: sets or clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, keeping other flags. */
    public static void applyStyle3(Window window, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
