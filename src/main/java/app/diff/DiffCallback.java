/*
 * Adapts two fixed lists to DiffUtil's callback and leaves subclasses to define item identity and
 * content equality.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class DiffCallback<T> extends DiffUtil.Callback {

    public final List<T> oldItems;
    public final List<T> newItems;

    public DiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    /**
     * A position at or past its list's size yields false instead of throwing; with three old
     * items, old position 3 returns false without calling itemsMatch.
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition >= oldItems.size()) return false;
        T oldItem = oldItems.get(oldItemPosition);
        if (newItemPosition >= newItems.size()) return false;
        T newItem = newItems.get(newItemPosition);
        return itemsMatch(oldItem, newItem);

    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition >= oldItems.size()) return false;
        T oldItem = oldItems.get(oldItemPosition);
        if (newItemPosition >= newItems.size()) return false;
        T newItem = newItems.get(newItemPosition);
        return contentsMatch(oldItem, newItem);
    }

    /**
     * Decides whether two entries are the same item; DiffUtil asks contentsMatch only for pairs it
     * treats as the same, to detect changed content.
     */
    public abstract boolean itemsMatch(T oldItem, T newItem);

    public abstract boolean contentsMatch(T oldItem, T newItem);
}
