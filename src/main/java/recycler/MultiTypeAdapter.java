package recycler;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ek.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are BaseViewHolder2 classes registered per view type. Each
 * row is created from its class, asked once for its view and then shown each item of its position.
 * An item picks its view type through ViewTypeProvider; other items take the first registered type.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<MultiTypeAdapter.RowHolder> {
    /** Implemented by items that choose their own view type. */
    public interface ViewTypeProvider {
        int getViewType();
    }

    public List<T> items = new ArrayList<>();

    private final SparseArray<Class<? extends BaseViewHolder2>> holderClasses = new SparseArray<>();
    private final SparseIntArray maxRecycled = new SparseIntArray();

    /**
     * Registers the row class drawing viewType; at most maxRecycledViews of its views are kept for
     * reuse.
     */
    public void register(int viewType, Class<? extends BaseViewHolder2> holderClass, int maxRecycledViews) {
        holderClasses.put(viewType, holderClass);
        maxRecycled.put(viewType, maxRecycledViews);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        for (int i = 0; i < maxRecycled.size(); i++) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(maxRecycled.keyAt(i), maxRecycled.valueAt(i));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ViewTypeProvider) {
            return ((ViewTypeProvider) item).getViewType();
        }
        return holderClasses.size() > 0 ? holderClasses.keyAt(0) : 0;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseViewHolder2> holderClass = holderClasses.get(viewType);
        if (holderClass == null) {
            throw new IllegalStateException("no row registered for view type " + viewType);
        }
        BaseViewHolder2 row;
        try {
            row = holderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
        View view = row.createView(LayoutInflater.from(parent.getContext()), parent);
        if (view == null) {
            view = new View(parent.getContext());
        }
        return new RowHolder(view, row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.row.showData(position, items.get(position));
    }

    /** The RecyclerView holder of one row. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final BaseViewHolder2 row;

        public RowHolder(View itemView, BaseViewHolder2 row) {
            super(itemView);
            this.row = row;
        }
    }
}
