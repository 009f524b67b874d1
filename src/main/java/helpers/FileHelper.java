package helpers;

/**
 * Small numeric helpers.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /** value limited to the range 0..1. */
    public static float clamp(float value) {
        return Math.min(1.0f, Math.max(0.0f, value));
    }
}
