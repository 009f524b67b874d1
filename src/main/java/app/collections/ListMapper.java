package app.collections;

import java.util.ArrayList;
import java.util.List;

import app.function2.ThrowingFunction;

/** Maps a list into a new, mutable list. */
public final class ListMapper {
    private ListMapper() {
    }

    /** Same order as list; a checked exception from mapper is rethrown unchecked. */
    public static <I, O> ArrayList<O> map(List<I> list, ThrowingFunction<I, O> mapper) {
        ArrayList<O> result = new ArrayList<>(list.size());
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
