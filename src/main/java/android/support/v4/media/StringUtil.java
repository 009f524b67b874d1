package android.support.v4.media;

/** Joins key names. */
public final class StringUtil {
    private StringUtil() {
    }

    /** a followed by b, e.g. ("beauty_white", "_1001") gives "beauty_white_1001". */
    public static String concat(String a, String b) {
        return a + b;
    }
}
