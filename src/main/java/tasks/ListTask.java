package tasks;

import java.util.List;
import java.util.function.Predicate;

/**
 * Matches the items of a list; kind 1 is used to drop those items from a conversation list.
 */
public final class ListTask implements Predicate<Object> {
    public final List items;
    public final int kind;

    public ListTask(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return items != null && items.contains(item);
    }
}
