package hm;

/**
 * Settings of the app's click handling.
 */
public final class ViewClickUtils {
    /**
     * Whether repeated clicks closer together than the minimum interval are dropped; screens
     * that need every tap switch it off.
     */
    public static boolean validTimeDiffUse = true;

    private ViewClickUtils() {
    }
}
