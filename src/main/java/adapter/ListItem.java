package adapter;

/** An item of a list adapter: its view type, and how it compares with another item for diffing. */
public interface ListItem<T> {
    int getViewType();

    /** Same entity, e.g. same id. */
    boolean isSameItem(T other);

    /** Same shown content. */
    boolean isSameItemContent(T other);

    /** A copy that later changes to this item don't reach; items that never change give themselves. */
    @SuppressWarnings("unchecked")
    default T deepCopy() {
        return (T) this;
    }
}
