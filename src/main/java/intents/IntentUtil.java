package intents;

import android.content.Context;
import android.content.Intent;

/** Intent helpers. */
public final class IntentUtil {

    private IntentUtil() {
    }

    /** Whether an installed activity can handle intent. */
    public static boolean canResolve(Context context, Intent intent) {
        return context != null && intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }
}
