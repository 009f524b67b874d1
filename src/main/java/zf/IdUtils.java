package zf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * Ids read from a Firebase app's options.
 */
public final class IdUtils {
    private IdUtils() {
    }

    /**
     * The messaging sender id: the configured GCM sender id, else the project number inside a
     * "1:&lt;number&gt;:..." application id; null when neither is available.
     */
    public static String getDefaultSenderId(FirebaseApp app) {
        FirebaseOptions options = app.getOptions();
        String senderId = options.getGcmSenderId();
        if (senderId != null) {
            return senderId;
        }
        String appId = options.getApplicationId();
        if (!appId.startsWith("1:")) {
            return appId;
        }
        String[] parts = appId.split(":");
        if (parts.length < 2 || parts[1].isEmpty()) {
            return null;
        }
        return parts[1];
    }
}
