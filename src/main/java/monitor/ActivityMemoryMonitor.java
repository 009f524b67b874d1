/*
 * Asks the activity manager for processes in an error state, picks the not-responding entry of
 * this process and logs it as a warning together with the main thread's stack. The last logged
 * report is kept in a static field, so a later check that finds the same report logs nothing. The
 * method is synchronized so that concurrent checks read and set that field one at a time.
 */
package monitor;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.util.List;

/**
 * Checks whether the system reports this process as not responding and logs each new report once,
 * with the main thread's stack.
 */
public final class ActivityMemoryMonitor {
    private static final String TAG = "ActivityMemoryMonitor";
    private static String lastReport;

    private ActivityMemoryMonitor() {
    }

    public static synchronized void inspect(ActivityManager activityManager) {
        List<ActivityManager.ProcessErrorStateInfo> errors = activityManager.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        int pid = Process.myPid();
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.pid != pid || info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                continue;
            }
            String report = info.shortMsg + "\n" + info.longMsg;
            // A report matches when both its short and long messages are unchanged; only the first
            // not-responding entry for this pid is ever examined.
            if (report.equals(lastReport)) {
                return;
            }
            lastReport = report;
            StringBuilder stack = new StringBuilder();
            for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                stack.append("\tat ").append(element).append('\n');
            }
            Log.w(TAG, "ANR: " + report + "\n" + stack);
            return;
        }
    }
}
