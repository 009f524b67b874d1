package activitycompat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime permission requests made from an activity. */
public final class ActivityPermissions {
    private ActivityPermissions() {
    }

    /** The result arrives in the activity's onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
