/*
 * Finds the current process's name and compares it with the package name to tell the main process
 * from the others. The name comes from the first source that yields one:
 * Application.getProcessName on Android P and later, then the ActivityManager list of running
 * processes matched by pid, then /proc/self/cmdline.
 */
package process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The name of the process this code runs in, and whether it is the app's main process (the one
 * named after the package).
 */
public final class ProcessInfo {
    public static ProcessInfo instance;

    public final String processName;
    public final boolean isMainProcess;

    public ProcessInfo(Context context) {
        this.processName = currentProcessName(context);
        // A null name, when all three lookups fail, counts as not main, since equals on the
        // package name returns false for null.
        this.isMainProcess = context.getPackageName().equals(processName);
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return readCmdline();
    }

    /**
     * /proc/self/cmdline holds the process name, NUL-terminated; null when it cannot be read.
     */
    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            // Stops at the first NUL or at the count of bytes read; read returns -1 at end of
            // stream, so the loop then never runs, end stays 0 and the result is null.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end, StandardCharsets.UTF_8).trim() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
