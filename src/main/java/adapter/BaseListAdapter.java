package adapter;

import com.srain.cube.views.list.ListPositionedItemBase;

import ek.BaseViewHolder2;
import recycler.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A MultiTypeAdapter whose items may also name their view type as ListItem or
 * ListPositionedItemBase; callers set items and then notify.
 */
public class BaseListAdapter<T> extends MultiTypeAdapter<T> {
    /** Registers the row class drawing viewType; at most maxRecycledViews of its views are kept. */
    public void registerHolder(int viewType, Class<? extends BaseViewHolder2> holderClass, int maxRecycledViews) {
        register(viewType, holderClass, maxRecycledViews);
    }

    /** Shows the items of list (null: none); callers notify. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> list) {
        items = list == null ? new ArrayList<>() : new ArrayList<>((List<T>) list);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ListItem) {
            return ((ListItem<?>) item).getViewType();
        }
        if (item instanceof ListPositionedItemBase) {
            return ((ListPositionedItemBase) item).getViewType();
        }
        return super.getItemViewType(position);
    }
}
