/*
 * Static logging front end. Each level method first hands the tag and message to a shared sink,
 * then, unless silent is set, writes to Android logcat when the shared level threshold admits it.
 * Debug, info, warn and error go to the sink's store and storeFile; verbose messages and request
 * dumps go to storeVerbose. The f variants run String.format before either output, logRequest
 * splits long request dumps for logcat, and beginTrace/endTrace wrap android.os.Trace sections
 * behind a flag. All settings are public static fields read on each call.
 */
package camera;

import android.os.Trace;
import android.util.Log;

import logstore.LogRepository;

import logsink.LogSink;

import java.util.Arrays;

public final class Logger2 {
    /**
     * Levels rise with severity, and a logcat call passes when level is at most the call's own
     * value, so level = INFO (2) hides debug (1) and verbose (0) but shows warn (3) and error (4).
     */
    private final static int VERBOSE = 0x00;
    private final static int DEBUG = 0x01;
    private final static int INFO = 0x02;
    private final static int WARN = 0x03;
    private final static int ERROR = 0x04;

    public static final int[] levelOrder = new int[]{1, 2, 0, 3};

    /**
     * Threshold for logcat only; the sink receives every message whatever this value is.
     */
    public static int level = VERBOSE;

    /**
     * Defaults to true, so nothing reaches logcat until a caller clears it; sink writes happen
     * before this check.
     */
    public static boolean silent = true;

    public static boolean traceEnabled = false;

    /**
     * When non-null it must be a LogRepository, since each logging method casts it and any other
     * LogSink throws ClassCastException; null skips sink storage.
     */
    public static LogSink sink;

    /**
     * Pair each call with endTrace on the same thread; if traceEnabled changes between the two, a
     * section is left open or one never opened is ended.
     */
    public static void beginTrace(String sectionName) {
        if (!traceEnabled) return;
        Trace.beginSection(sectionName);
    }

    public static void endTrace() {
        if (!traceEnabled) return;
        Trace.endSection();
    }

    public static void debug(String tag, String msg) {
        // Reading the static field once into a local makes the null check and the cast see the
        // same object even if another thread replaces Logger2.sink meanwhile.
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void debugf(String tag, String msg, Object... args) {
        // Formatting runs only with arguments, so a message with a literal % and no args passes
        // through unchanged; with args, a bad pattern makes String.format throw before anything is
        // logged.
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= INFO) {
            Log.i(tag, msg);
        }
    }

    public static void infof(String tag, String msg, Object... args) {
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= INFO) {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        LogSink sink = Logger2.sink;
        // Verbose messages go only to storeVerbose, not to store or storeFile as the higher levels
        // do.
        if (sink != null) {
            ((LogRepository) sink).storeVerbose(tag, msg);
        }
        if (silent) return;
        if (level <= VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void verbosef(String tag, String msg, Object... args) {
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        LogSink sink = Logger2.sink;
        if (sink != null) {
            ((LogRepository) sink).storeVerbose(tag, msg);
        }
        if (silent) return;
        if (level <= VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void logRequest(Object... args) {
        // With no arguments the raw template itself is logged; with fewer than three,
        // String.format throws for the missing ones.
        String msg = "Request: \n CommonHeaders=%s, \n %s \n Response: %s";
        if (args.length > 0) {
            msg = String.format("Request: \n CommonHeaders=%s, \n %s \n Response: %s", args);
        }
        LogSink sink = Logger2.sink;
        if (sink != null) {
            ((LogRepository) sink).storeVerbose("RequestProvider", msg);
        }
        if (silent) return;
        if (level <= VERBOSE) {
            // Strings under 1000 chars are logged whole; longer ones are measured in bytes of the
            // platform default charset, and up to 4000 bytes still go out as one line.
            if (msg.length() < 1000) {
                Log.v("RequestProvider", msg);
            } else {
                byte[] bytes = msg.getBytes();
                if (4000 >= bytes.length) {
                    Log.v("RequestProvider", msg);
                } else {
                    // Logcat truncates long lines, so print in chunks of at most 4000 bytes
                    int part = 1;
                    // Example with 9000 ASCII bytes: part 1 takes 3999 chars leaving 5001 bytes,
                    // part 2 takes 3999 leaving 1002, the loop stops and part 3 prints those 1002
                    // after it.
                    while (4000 < bytes.length) {
                        String chunk;
                        if (4000 >= bytes.length) {
                            chunk = new String(bytes);
                        } else {
                            String head = new String(Arrays.copyOf(bytes, 4000));
                            // Drop the last char, which may be a multi-byte char cut in half
                            chunk = head.substring(0, head.length() - 1);
                        }
                        Log.v("RequestProvider", String.format("\u5206\u6bb5\u6253\u5370(%s):%s", part, chunk));
                        // Advancing by the chunk's re-encoded length rather than 4000 starts the
                        // next part right after the last char printed, so the dropped char opens
                        // the next part.
                        bytes = Arrays.copyOfRange(bytes, chunk.getBytes().length, bytes.length);
                        part++;
                    }
                    Log.v("RequestProvider",
                            String.format("\u5206\u6bb5\u6253\u5370(%s):%s", part, new String(bytes)));
                }
            }
        }
    }

    public static void warn(String tag, String msg) {
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= WARN) {
            Log.w(tag, msg);
        }
    }

    public static void warnf(String tag, String msg, Object... args) {
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= WARN) {
            Log.w(tag, msg);
        }
    }

    public static void warnThrowable(String tag, String msg, Throwable t) {
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= WARN) {
            // Only logcat gets the throwable's stack trace; the sink stores just the message text.
            Log.w(tag, msg, t);
        }
    }

    public static void error(String tag, String msg) {
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= ERROR) {
            Log.e(tag, msg);
        }
    }

    /** An error of one area (module) of the app, under its tag. */
    public static void error(String module, String tag, String msg) {
        // The module becomes a message prefix, so module "camera" with msg "timeout" logs "camera:
        // timeout" under the given tag.
        error(tag, module + ": " + msg);
    }

    public static void errorf(String tag, String msg, Object... args) {
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void errorThrowable(String tag, String msg, Throwable t) {
        LogSink sink = Logger2.sink;
        if (sink != null) {
            LogRepository repository = (LogRepository) sink;
            repository.store(tag, msg);
            repository.storeFile(tag, msg);
        }
        if (silent) return;
        if (level <= ERROR) {
            Log.e(tag, msg, t);
        }
    }
}
