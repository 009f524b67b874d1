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
    /** Told the position of a tapped row. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (onItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.getBindingAdapterPosition() >= 0) {
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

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
