/*
 * Stand-in for GSYVideoPlayer's CacheFactory (obfuscated ww.a, not served): the cache manager class
 * the video player is to use, set once at start-up.
 */
package ww;

public final class a_2 {
    /** Cache manager class, e.g. ExoPlayerCacheManager. */
    public static volatile Class<?> a;

    private a_2() {
    }
}
