package listdata;

import android.view.View;
import android.view.ViewGroup;

import adapter.BaseListAdapter;
import recycler.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a paged list: shows its items, takes each new page list whole and keeps footer
 * views (such as the load-more footer) below the items.
 */
public class ListAdapterHost<T> extends BaseListAdapter<T> {
    /** View types of footer rows start here, one per footer view. */
    private static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE / 2;

    private final List<View> footerViews = new ArrayList<>();

    /** Told which row was clicked. */
    public interface Listener {
        void onItemClick(View view, int position);
    }

    /** Shows a copy of newItems; callers notify afterwards. */
    public void setItems(List<T> newItems) {
        items = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
    }

    /** Adds view as the last footer row. */
    public void addFooterView(View view) {
        footerViews.add(view);
        notifyItemInserted(getItemCount() - 1);
    }

    private int itemSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        return itemSize() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int footer = position - itemSize();
        return footer >= 0 ? FOOTER_VIEW_TYPE + footer : super.getItemViewType(position);
    }

    @Override
    public MultiTypeAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int footer = viewType - FOOTER_VIEW_TYPE;
        if (footer >= 0 && footer < footerViews.size()) {
            View view = footerViews.get(footer);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new MultiTypeAdapter.RowHolder(view, null);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MultiTypeAdapter.RowHolder holder, int position) {
        if (position < itemSize()) {
            super.onBindViewHolder(holder, position);
        }
    }
}
