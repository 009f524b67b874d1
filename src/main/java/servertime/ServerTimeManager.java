package servertime;

import android.os.SystemClock;

import java.util.Date;

/**
 * The current time, advanced from a baseline with the monotonic elapsed-realtime clock so that
 * wall-clock changes after the baseline do not move it. The baseline pairs an elapsedRealtime
 * reading with the wall time at that moment.
 */
public final class ServerTimeManager {
    private static ServerTimeManager instance;

    private long baseTime;
    private long baseElapsedRealtime;

    private ServerTimeManager() {
        setBaseElapsedRealtime(SystemClock.elapsedRealtime());
    }

    public static synchronized ServerTimeManager getInstance() {
        if (instance == null) {
            instance = new ServerTimeManager();
        }
        return instance;
    }

    public synchronized long getBaseElapsedRealtime() {
        return baseElapsedRealtime;
    }

    /**
     * Re-anchors the baseline at the given elapsedRealtime reading, paired with the wall time it
     * corresponds to now.
     */
    public synchronized void setBaseElapsedRealtime(long elapsedRealtime) {
        baseElapsedRealtime = elapsedRealtime;
        baseTime = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - elapsedRealtime);
    }

    public synchronized Date now() {
        return new Date(baseTime + (SystemClock.elapsedRealtime() - baseElapsedRealtime));
    }
}
