package e2;

import java.util.Comparator;
import java.util.function.Function;

/**
 * Orders items by the value the selector reads from each: kind 0 ascending, any other kind
 * descending. Null values sort first in ascending order (last in descending).
 */
public final class SortComparator<T> implements Comparator<T> {
    private final Function<? super T, ? extends Comparable> selector;
    private final int kind;

    public SortComparator(Function<? super T, ? extends Comparable> selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(T a, T b) {
        Comparable x = selector.apply(a);
        Comparable y = selector.apply(b);
        int result;
        if (x == y) {
            result = 0;
        } else if (x == null) {
            result = -1;
        } else if (y == null) {
            result = 1;
        } else {
            result = x.compareTo(y);
        }
        return kind == 0 ? result : -result;
    }
}
