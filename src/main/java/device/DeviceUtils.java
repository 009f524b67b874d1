package device;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device class checks.
 */
public final class DeviceUtils {
    private static final long LOW_END_TOTAL_MEMORY = 3L * 1024 * 1024 * 1024;

    private DeviceUtils() {
    }

    /** True for low-RAM devices and devices with less than 3 GB of memory. */
    public static boolean isLowEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        if (am.isLowRamDevice()) {
            return true;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem > 0 && info.totalMem < LOW_END_TOTAL_MEMORY;
    }
}
