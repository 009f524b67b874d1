/*
 * Builds the DiffCallback that DiffCalculator uses for each old/new list pair.
 */
package app.diff;

import java.util.List;

public interface DiffCallbackFactory<T> {
    DiffCallback<T> createCallback(List<T> oldItems, List<T> newItems);
}
