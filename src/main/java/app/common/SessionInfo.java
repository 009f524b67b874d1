package app.common;

import java.util.UUID;

/** One app-events session: when it started, its last event, how often it was interrupted and who opened the app. */
public final class SessionInfo {
    public final long sessionStartTime;
    public final long sessionLastEventTime;
    public UUID sessionId = UUID.randomUUID();
    public int interruptionCount;
    /** Null when no calling app was recorded. */
    public SourceAppInfo sourceApplicationInfo;
    /** When this session was read back from disk, 0 if it never was. */
    public long diskRestoreTime;

    public SessionInfo(long sessionStartTime, long sessionLastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.sessionLastEventTime = sessionLastEventTime;
    }
}
