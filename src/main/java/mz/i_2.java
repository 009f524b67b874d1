package mz;

/**
 * String helpers.
 */
public final class i_2 {
    private i_2() {
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean d0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
