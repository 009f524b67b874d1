/*
 * Stand-in for androidx.emoji's EmojiCompat (obfuscated j1.a, not served): the process-wide emoji
 * singleton. Start-up creates it once under the lock g and stores it in h; it keeps the application
 * context it was given (no emoji font is loaded in this build).
 */
package j1;

import android.content.Context;

import emoji.ContextHolder;

public final class a_2 {
    /** Lock the singleton is created under. */
    public static final Object g = new Object();
    /** The singleton, null until created. */
    public static volatile a_2 h;

    public final Context context;

    public a_2(ContextHolder config) {
        this.context = config.context;
    }
}
