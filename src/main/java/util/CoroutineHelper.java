package util;

/**
 * Static string and file helpers for Java callers; the file checks hand on to the top-level
 * functions of files/CoroutineHelper.kt.
 */
public final class CoroutineHelper {
    private CoroutineHelper() {
    }

    /** True when the path names an existing file or directory. */
    public static boolean fileExists(String path) {
        return files.CoroutineHelper.isValidPath(path);
    }

    /** Same as fileExists; false for a null or blank path. */
    public static boolean isValidPath(String path) {
        return files.CoroutineHelper.isValidPath(path);
    }

    /** The string, or "" for null. */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }
}
