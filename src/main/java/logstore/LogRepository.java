package logstore;

import logsink.LogSink;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the app's log messages: the latest MAX_LOGS in memory for the developer log screen
 * (locked on LogRepository.class), and a copy of each non-verbose message appended to a log file
 * that is rolled over to "&lt;name&gt;.1" once it passes MAX_FILE_BYTES.
 */
public class LogRepository implements LogSink {
    public static final int MAX_LOGS = 2000;
    public static final long MAX_FILE_BYTES = 4L * 1024 * 1024;

    public static final class Holder {
        public static final LogRepository INSTANCE = new LogRepository(
                new File(System.getProperty("java.io.tmpdir", "."), "logs" + File.separator + "app.log"));

        private Holder() {
        }
    }

    public static final LogRepository DefaultSink = Holder.INSTANCE;

    public final ArrayList<LogEntry> logs = new ArrayList<>();
    public final File logFile;

    public LogRepository(File logFile) {
        this.logFile = logFile;
    }

    public void store(String tag, String msg) {
        add(tag, msg);
    }

    public void storeVerbose(String tag, String msg) {
        add(tag, msg);
    }

    /**
     * A failed write is dropped: logging must never break the caller.
     */
    public void storeFile(String tag, String msg) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + tag + ": " + msg + "\n";
        synchronized (logFile) {
            try {
                File dir = logFile.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    return;
                }
                if (logFile.length() > MAX_FILE_BYTES) {
                    File old = new File(logFile.getPath() + ".1");
                    old.delete();
                    logFile.renameTo(old);
                }
                try (Writer writer = new FileWriter(logFile, true)) {
                    writer.write(line);
                }
            } catch (IOException ignored) {
            }
        }
    }

    private void add(String tag, String msg) {
        LogEntry entry = new LogEntry(tag, msg, System.currentTimeMillis());
        synchronized (LogRepository.class) {
            logs.add(entry);
            if (logs.size() > MAX_LOGS) {
                logs.subList(0, logs.size() - MAX_LOGS).clear();
            }
        }
    }
}
