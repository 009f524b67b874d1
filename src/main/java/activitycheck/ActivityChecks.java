package activitycheck;

import android.app.Activity;

/** Checks on an activity before UI work is done on it. */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    /** True for a null activity or one that is finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
