package ea;

/**
 * Supplies a value on each call, such as the current memory cache limits.
 */
public interface g_2 {
    Object get();
}
