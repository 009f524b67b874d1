/*
 * Stand-in for GSYVideoPlayer's PlayerFactory (obfuscated ce.e, not served): the player manager
 * class the video views are to use, set once at start-up.
 */
package ce;

public final class e_2 {
    /** Player manager class, e.g. Exo2PlayerManager. */
    public static volatile Class<?> b;

    private e_2() {
    }
}
