package app.common;

/** Holds the app-events session of this process; ActionTask.TASK_5 restores it from disk when none is loaded. */
public final class SessionInfoStore {
    public static volatile SessionInfo currentSession;

    private SessionInfoStore() {
    }
}
