/*
 * Inflates or wraps the authentication screen's layout and looks up its one required view,
 * tv_action, failing at once with that view's resource name if it is absent. Both inflate
 * overloads end in bind, so every path checks the view the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/** Binding for R.layout.activity_authentication: the next-step button tv_action. */
public final class ActivityAuthenticationBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvAction;

    private ActivityAuthenticationBinding(@NonNull View rootView, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.tvAction = tvAction;
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching happens
        // below, and a true attachToParent needs a non-null parent because addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View root) {
        TextView tvAction = ViewBindings.findChildViewById(root, R.id.tv_action);
        if (tvAction == null) {
            // getResourceName gives the id's full package:id/name form, so the message ends in
            // id/tv_action.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tv_action)));
        }
        return new ActivityAuthenticationBinding(root, tvAction);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
