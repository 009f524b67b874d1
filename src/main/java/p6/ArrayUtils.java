package p6;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists built from arrays and single values.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A new modifiable list holding the items in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A fixed-size list backed by the array; sorting it sorts the array. */
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
