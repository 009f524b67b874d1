package app.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.function2.ThrowingFunction;

/** Small list helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A new list with mapper applied to each element, in order; a null list gives an empty list. A
     * checked exception from mapper is rethrown unchecked.
     */
    public static <I, O> List<O> transform(List<I> list, ThrowingFunction<I, O> mapper) {
        List<O> result = new ArrayList<>(list == null ? 0 : list.size());
        if (list == null) {
            return result;
        }
        for (I item : list) {
            try {
                result.add(mapper.apply(item));
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }
}
