package tracking;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Analytics delegate that sends to Firebase Analytics. */
public final class FirebaseTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
}
