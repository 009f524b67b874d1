package app.task;

import com.obvovik.app.feature.developer.CrashLogActivity;

import java.io.File;

/** Shows a crash log that was read off the main thread; posted to the activity's main handler. */
public final class LogDisplayTask implements Runnable {
    public final CrashLogActivity activity;
    public final File file;
    public final String text;
    public final int kind;

    public LogDisplayTask(CrashLogActivity activity, File file, String text, int kind) {
        this.activity = activity;
        this.file = file;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showLog(file, text);
    }
}
