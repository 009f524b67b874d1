/*
 * Holds typed references into an include_main_float_receptionist_girl tree. Unlike several sibling
 * bindings, its bind is public, so an enclosing binding can apply it to a subtree it already
 * found. Both inflate paths and outside callers go through that same bind. bind requires
 * ivMission, ivNew and tvNumber and returns a holder only when all three are found.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the include_main_float_receptionist_girl layout.
 */
public final class FloatReceptionistBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivMission;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final TextView tvNumber;

    public FloatReceptionistBinding(@NonNull RelativeLayout root, @NonNull ImageView ivMission,
        @NonNull ImageView ivNew, @NonNull TextView tvNumber) {
        this.root = root;
        this.ivMission = ivMission;
        this.ivNew = ivNew;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FloatReceptionistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatReceptionistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means parent only informs inflation; the explicit addView below
        // performs the attach.
        View root = inflater.inflate(R.layout.include_main_float_receptionist_girl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must already contain the three children, and it must itself be a
     * RelativeLayout. MainActivityBinding relies on this by handing in the view it found under
     * R.id.receptionist.
     */
    @NonNull
    public static FloatReceptionistBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.ivMission;
            ImageView ivMission = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMission == null) {
                break missingId;
            }

            id = R.id.ivNew;
            ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // A rootView of another type throws ClassCastException here, after all three lookups
            // have passed.
            return new FloatReceptionistBinding((RelativeLayout) rootView, ivMission, ivNew,
                tvNumber);
        }
        // When called on a nested include, the message names the missing inner id, such as
        // tvNumber, not the include's own id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
