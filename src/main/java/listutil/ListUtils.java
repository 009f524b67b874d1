package listutil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.function2.ThrowingFunction;
import kotlin.jvm.functions.Function1;

/**
 * List helpers: emptiness and element-wise mapping into a new list.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A new list with mapper applied to each element of source in order; empty for null. */
    public static <T, R> List<R> map(Iterable<? extends T> source, Function1<? super T, ? extends R> mapper) {
        ArrayList<R> result = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                result.add(mapper.invoke(item));
            }
        }
        return result;
    }

    /** Same as map with a mapper that may throw; a thrown checked exception is rethrown unchecked. */
    public static <T, R> List<R> map(Iterable<? extends T> source, ThrowingFunction<? super T, ? extends R> mapper) {
        ArrayList<R> result = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                try {
                    result.add(mapper.apply(item));
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return result;
    }

    public static <T, R> List<R> mapList(Iterable<? extends T> source, Function1<? super T, ? extends R> mapper) {
        return map(source, mapper);
    }

    public static <T, R> List<R> convertToList(Iterable<? extends T> source, Function1<? super T, ? extends R> mapper) {
        return map(source, mapper);
    }
}
