package devtools;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler that writes each crash to a file in the crash log folder, then hands
 * the crash to the handler that was installed before it (or ends the process when there was none).
 */
public final class DevCrashHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;
    public final Thread.UncaughtExceptionHandler previous;

    public DevCrashHandler(Application application, Thread.UncaughtExceptionHandler previous) {
        this.application = application;
        this.previous = previous;
    }

    /** app-specific external storage when mounted, else internal storage; "crash" below it. */
    public static File logDir(Context context) {
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), "crash");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            writeLog(thread, throwable);
        } catch (Throwable ignored) {
            // Losing the log must not hide the crash from the previous handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    private void writeLog(Thread thread, Throwable throwable) throws Exception {
        File dir = logDir(application);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(now) + ".txt";
        try (Writer writer = new FileWriter(new File(dir, name))) {
            writer.write("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "\n");
            writer.write("thread: " + thread.getName() + "\n");
            writer.write("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n\n");
            writer.write(Log.getStackTraceString(throwable));
        }
    }
}
