package links;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Reads the Firebase dynamic link that opened the app.
 */
public final class DynamicLinkReader {
    private static final DynamicLinkReader INSTANCE = new DynamicLinkReader();

    private DynamicLinkReader() {
    }

    public static DynamicLinkReader getInstance() {
        return INSTANCE;
    }

    /** The pending link carried by intent; the task yields null when there is none. */
    public Task<PendingDynamicLinkData> readLink(Intent intent) {
        return FirebaseDynamicLinks.getInstance().getDynamicLink(intent);
    }
}
