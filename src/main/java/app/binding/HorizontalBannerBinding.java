/*
 * Holds typed references into an inflated view_horizontal_banner_with_recycler_view tree: an
 * indicator container and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * requires both ids and throws on the first one missing, so a returned holder always has both
 * references set.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the view_horizontal_banner_with_recycler_view layout.
 */
public final class HorizontalBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final RecyclerView recyclerView;

    public HorizontalBannerBinding(@NonNull ConstraintLayout root,
        @NonNull LinearLayout indicatorContainer, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.indicatorContainer = indicatorContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HorizontalBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; it is attached only by the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_horizontal_banner_with_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The two lookups run in a fixed order, so when both ids are absent, only indicator_container
     * is reported.
     */
    @NonNull
    private static HorizontalBannerBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        int id;
        missingId: {
            // The id indicator_container becomes the field indicatorContainer. A missing-view
            // message uses the resource form, indicator_container.
            id = R.id.indicator_container;
            LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after both children are
            // found.
            return new HorizontalBannerBinding((ConstraintLayout) rootView, indicatorContainer,
                recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
