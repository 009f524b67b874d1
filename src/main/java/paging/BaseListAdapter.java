package paging;

import ek.BaseViewHolder2;
import recycler.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list's adapter: rows are BaseViewHolder2 classes registered per view type, and each page
 * change replaces the items.
 */
public class BaseListAdapter<T> extends MultiTypeAdapter<T> {
    public void registerHolder(int viewType, Class<? extends BaseViewHolder2> holderClass, int maxRecycledViews) {
        register(viewType, holderClass, maxRecycledViews);
    }

    /** Shows a copy of list and redraws. */
    public void setItems(List<? extends T> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }
}
