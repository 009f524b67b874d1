package emoji;

import android.content.Context;

/**
 * Hands the application context to the emoji singleton.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
