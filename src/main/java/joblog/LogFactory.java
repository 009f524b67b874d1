package joblog;

import android.util.Log;

import com.birbit.android.jobqueue.log.CustomLogger;

import java.util.Locale;

/**
 * Writes the job queue's log to logcat under the tag "JobQueue"; debug and verbose lines only when
 * that tag is loggable at DEBUG.
 */
public final class LogFactory implements CustomLogger {
    public static final String TAG = "JobQueue";

    private static String format(String text, Object... args) {
        return args == null || args.length == 0 ? text : String.format(Locale.US, text, args);
    }

    @Override
    public boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    @Override
    public void d(String text, Object... args) {
        if (isDebugEnabled()) {
            Log.d(TAG, format(text, args));
        }
    }

    @Override
    public void e(Throwable t, String text, Object... args) {
        Log.e(TAG, format(text, args), t);
    }

    @Override
    public void e(String text, Object... args) {
        Log.e(TAG, format(text, args));
    }

    @Override
    public void v(String text, Object... args) {
        if (isDebugEnabled()) {
            Log.v(TAG, format(text, args));
        }
    }
}
