package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A service whose intents are handled one by one off the main thread. */
public abstract class IntentTaskService {
    public abstract void handleIntent(Intent intent);

    /** Handles the intent, then completes tcs (also when handling throws). */
    public static void handleIntent(IntentTaskService service, Intent intent, TaskCompletionSource<?> tcs) {
        try {
            service.handleIntent(intent);
        } finally {
            if (tcs != null) {
                tcs.trySetResult(null);
            }
        }
    }
}
