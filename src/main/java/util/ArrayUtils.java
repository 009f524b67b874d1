package util;

import java.util.Map;

import chat.ChatCoroutineScope;

/**
 * Collection helpers used by converted Kotlin code.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The value for key; when absent, defaultValue is stored under key and returned. */
    public static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
        V value = map.get(key);
        if (value == null) {
            map.put(key, defaultValue);
            return defaultValue;
        }
        return value;
    }

    /** Thrown when an index counted over an iteration passes Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A new coroutine scope for chat work. */
    public static ChatCoroutineScope chatScope() {
        return new ChatCoroutineScope();
    }
}
