package diff;

import java.util.List;

/**
 * An adapter whose rows are replaced by diffing the old list against a new one.
 */
public interface DiffAdapter<T> {
    /**
     * Replaces the rows; listener, when given, runs once the new list is committed.
     */
    void setData(List<T> list, OnCommitListener listener);

    interface OnCommitListener {
        void onCommit();
    }
}
