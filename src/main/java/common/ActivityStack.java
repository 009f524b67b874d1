package common;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.activity.tracker.AppForegroundState;

/**
 * The activity on top of the app, as tracked by AppForegroundState (the one resumed last).
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** The top activity when it is a FragmentActivity, else null. */
    public FragmentActivity getTopActivity() {
        Activity activity = AppForegroundState.instance.currentActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
