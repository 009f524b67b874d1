/*
 * Throws a bare IllegalArgumentException, with no message, when require gets false.
 */
package checks;

/**
 * Argument checks that throw IllegalArgumentException.
 */
public final class Requirements {
    private Requirements() {
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
