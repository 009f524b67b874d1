package recycler;

import ek.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * A MultiTypeAdapter over a list that callers replace or edit in place and then announce with
 * notifyDataChanged.
 */
public class BaseListAdapter<T> extends MultiTypeAdapter<T> {
    public void setViewHolder(int viewType, Class<? extends BaseViewHolder2> holderClass, int maxRecycledViews) {
        register(viewType, holderClass, maxRecycledViews);
    }

    /** The shown list; edits show after notifyDataChanged. */
    public List<T> getList() {
        return items;
    }

    /** Shows a copy of list; null shows nothing. */
    public void setList(List<T> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
