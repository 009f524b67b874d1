/*
 * Inflates the beauty_panel layout and keeps its root, its FrameLayout container and a retry
 * button view, which are checked in that order. inflate is the only factory and the constructor is
 * private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/** Binding for R.layout.beauty_panel: the beauty panel's container and its retry button. */
public final class PanelBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View retryButton;

    private PanelBinding(@NonNull View rootView, @NonNull FrameLayout container, @NonNull View retryButton) {
        this.rootView = rootView;
        this.container = container;
        this.retryButton = retryButton;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.beauty_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id follows the lookup in progress, so the throw names whichever view was missing first:
        // a layout lacking both views reports R.id.container.
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(root, id);
        if (container != null) {
            id = R.id.retry_button;
            View retryButton = ViewBindings.findChildViewById(root, id);
            if (retryButton != null) {
                return new PanelBinding(root, container, retryButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
