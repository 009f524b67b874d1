package appstate;

import app.activity.tracker.AppForegroundState;

/** Whether the app is in front of the user, as the call screens report it. */
public final class AppStateProvider {
    public static final int STATE_BACKGROUND = 0;
    public static final int STATE_FOREGROUND = 1;

    private static final AppStateProvider INSTANCE = new AppStateProvider();

    private AppStateProvider() {
    }

    public static AppStateProvider getInstance() {
        return INSTANCE;
    }

    /** STATE_FOREGROUND while an activity of the app is started, else STATE_BACKGROUND. */
    public int currentState() {
        return AppForegroundState.INSTANCE.isForeground() ? STATE_FOREGROUND : STATE_BACKGROUND;
    }
}
