package support;

/**
 * Concatenates string parts into one string, sized up front.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(Math.max(capacity, 0));
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
