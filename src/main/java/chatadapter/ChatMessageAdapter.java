/*
 * Shows chat rows held by an AsyncListDiffer. setData submits a new list; the differ compares it
 * with the shown one, then swaps the current list and notifies this adapter. Count, view type and
 * bind all read that current list. Holder classes and pool sizes come from register;
 * onAttachedToRecyclerView applies the pool sizes. onCreateViewHolder builds a
 * BaseChatMessageHolder by reflection from the class registered for the type. That holder, carried
 * in a RowHolder, gets recycled and then showData on each bind, plus the attach and detach calls
 * of its view.
 */
package chatadapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.chat.holder.BaseChatMessageHolder;
import app.chat.message2.ChatMessageItem;
import chatitem.ChatMessageBaseItem;
import diff.DiffAdapter;

/**
 * The chat page's message list. Each view type is drawn by a BaseChatMessageHolder class
 * registered for it; new lists are diffed against the shown one (rows match by view type and
 * message id, and a row is redrawn when its item object changed).
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.RowHolder>
        implements DiffAdapter<ChatMessageItem> {

    private static final DiffUtil.ItemCallback<ChatMessageItem> DIFF = new DiffUtil.ItemCallback<ChatMessageItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatMessageItem oldItem, @NonNull ChatMessageItem newItem) {
            // Identity is the view type plus the message id. A message whose row changes type
            // therefore counts as one removal and one insertion. The old item's message id must be
            // non-null for equals.
            return oldItem.getViewType() == newItem.getViewType()
                    && oldItem.getMessage().id.equals(newItem.getMessage().id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatMessageItem oldItem, @NonNull ChatMessageItem newItem) {
            // This is a reference comparison, so a row redraws only when a new item object
            // replaces it. Fields changed in place on the same object are not detected.
            return oldItem == newItem;
        }
    };

    /**
     * The differ reports the inserts, removals, moves and changes it computes to this adapter.
     */
    private final AsyncListDiffer<ChatMessageItem> differ = new AsyncListDiffer<>(this, DIFF);
    @SuppressWarnings("rawtypes")
    private final SparseArray<Class<? extends BaseChatMessageHolder>> holderClasses = new SparseArray<>();
    /**
     * Pool sizes wait here until the adapter is attached to a RecyclerView.
     */
    private final SparseIntArray maxRecycled = new SparseIntArray();

    /** Registers the holder drawing viewType; at most maxRecycledViews of its views are pooled. */
    @SuppressWarnings("rawtypes")
    public void register(int viewType, Class<? extends BaseChatMessageHolder> holderClass, int maxRecycledViews) {
        // Registering a view type again replaces both its holder class and its pool size.
        holderClasses.put(viewType, holderClass);
        maxRecycled.put(viewType, maxRecycledViews);
    }

    /** The rows shown now (read-only). */
    public List<ChatMessageItem> getItems() {
        return differ.getCurrentList();
    }

    @Override
    public void setData(List<ChatMessageItem> list, OnCommitListener listener) {
        // The listener runs once the submitted list has become the current list. A null listener
        // is passed on as null.
        differ.submitList(list, listener == null ? null : listener::onCommit);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only types registered before attaching get their pool size here; a later registration
        // applies at the next attach.
        for (int i = 0; i < maxRecycled.size(); i++) {
            recyclerView.getRecycledViewPool().setMaxRecycledViews(maxRecycled.keyAt(i), maxRecycled.valueAt(i));
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageBaseItem item = differ.getCurrentList().get(position);
        return item.getViewType();
    }

    @NonNull
    @Override
    @SuppressWarnings("rawtypes")
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends BaseChatMessageHolder> holderClass = holderClasses.get(viewType);
        // A view type with no registered class fails at once instead of producing an empty row.
        if (holderClass == null) {
            throw new IllegalStateException("no holder registered for view type " + viewType);
        }
        BaseChatMessageHolder row;
        try {
            // The holder class needs a no-argument constructor. If it is missing or cannot be
            // reached, the call ends in an IllegalStateException that carries the cause.
            row = holderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
        View view = row.createView(LayoutInflater.from(parent.getContext()), parent);
        return new RowHolder(view, row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // recycled() runs on every bind before showData, including the first bind of a fresh
        // holder.
        holder.row.recycled();
        holder.row.showData(position, differ.getCurrentList().get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RowHolder holder) {
        holder.row.onViewAttackedFromWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RowHolder holder) {
        holder.row.onViewDetachedFromWindow();
    }

    /** The RecyclerView holder of one row. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        @SuppressWarnings("rawtypes")
        public final BaseChatMessageHolder row;

        @SuppressWarnings("rawtypes")
        RowHolder(View itemView, BaseChatMessageHolder row) {
            super(itemView);
            this.row = row;
        }
    }
}
