/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry):
 * CubeRecyclerViewSimpleAdapter, a RecyclerView adapter over a list of items; subclasses create
 * and bind the view holders.
 */
package com.srain.cube.views.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CubeRecyclerViewSimpleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The items shown, in adapter order. */
    protected final List<T> mItems = new ArrayList<>();

    /** The item at position. */
    public T J(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
