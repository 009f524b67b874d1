package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of the user toolbar layout.
 */
public final class ToolbarUserBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final ImageButton moreButton;

    public ToolbarUserBinding(ConstraintLayout rootView, ImageButton backButton,
            ImageButton moreButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.moreButton = moreButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Binds the given root view of the toolbar layout. Throws
     * {@link NullPointerException} if a required view is not found, which possibly means a
     * different layout was bound to the given {@code rootView}.
     */
    public static ToolbarUserBinding bind(View rootView) {
        // The cast comes before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.toolbar_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toolbar_more;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // The title must be present even though the binding does not keep it. A layout without
            // it still throws.
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new ToolbarUserBinding(root, backButton, moreButton);
        }
        // id holds the first required view not found. If the back button is present but the more
        // button is not, the message names toolbar_more.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Inflates a new view hierarchy from the toolbar layout without a parent. Throws
     * {@link NullPointerException} if a required view is not found.
     */
    public static ToolbarUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the toolbar layout. Throws
     * {@link NullPointerException} if a required view is not found.
     *
     * @param parent         Optional view used to create the LayoutParams for the root view.
     * @param attachToParent Whether the inflated hierarchy should be added to the parent.
     */
    public static ToolbarUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the root can be added by hand. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.toolbar_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding share one check path, so both fail with the same message.
        return bind(root);
    }
}
