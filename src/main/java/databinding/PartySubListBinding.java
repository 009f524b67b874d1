/*
 * Inflates or binds the party sub-list layout and keeps its root, a SwipeRefreshLayout, a
 * RecyclerView and an empty-state ViewGroup. inflate calls bind, and bind resolves each view
 * through required, which throws as soon as an id is absent. A constructed binding therefore holds
 * all three views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * Binding for R.layout.fragment_party_sub_list: a pull-to-refresh room list with its empty view.
 */
public final class PartySubListBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewGroup emptyLayout;

    private PartySubListBinding(@NonNull View rootView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerView, @NonNull ViewGroup emptyLayout) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static PartySubListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartySubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_party_sub_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartySubListBinding bind(@NonNull View root) {
        // The order matters only for the error message: if both swipe_refresh and recycler_view
        // are absent, the exception names swipe_refresh because it is looked up first.
        SwipeRefreshLayout swipeRefresh = required(root, R.id.swipe_refresh);
        RecyclerView recyclerView = required(root, R.id.recycler_view);
        ViewGroup emptyLayout = required(root, R.id.empty_layout);
        return new PartySubListBinding(root, swipeRefresh, recyclerView, emptyLayout);
    }

    /**
     * T is inferred from the assignment target. A view of another type under that id therefore
     * fails with ClassCastException at the call site, not inside this method.
     */
    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
