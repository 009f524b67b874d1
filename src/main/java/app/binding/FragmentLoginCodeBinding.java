/*
 * Inflates the login code fragment's layout and gathers its back button area, description line and
 * code input, building the binding only when all three are found. The root is cast to
 * ConstraintLayout, and on the first missing view the method throws with that view's resource
 * name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gongw.VerifyCodeView;
import com.obvovik.amo.R;

/**
 * Binding for fragment_login_code: back button, the line naming the number the code went to
 * (tvDes) and the 4-box code input (verify_code_view).
 */
public final class FragmentLoginCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout backLayout;
    public final TextView desText;
    public final VerifyCodeView verifyCodeView;

    public FragmentLoginCodeBinding(ConstraintLayout rootView, FrameLayout backLayout, TextView desText, VerifyCodeView verifyCodeView) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.desText = desText;
        this.verifyCodeView = verifyCodeView;
    }

    public static FragmentLoginCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static FragmentLoginCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is a separate step below, and the root is
        // bound the same way either way.
        View view = inflater.inflate(R.layout.fragment_login_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is set before each lookup so that, if back, tvDes or verify_code_view is missing, the
        // exception names that one; e.g. a found back and a missing tvDes report tvDes.
        int id = R.id.back;
        FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.back);
        if (backLayout != null) {
            id = R.id.tvDes;
            TextView desText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDes);
            if (desText != null) {
                id = R.id.verify_code_view;
                VerifyCodeView verifyCodeView = (VerifyCodeView) ViewBindings.findChildViewById(view, R.id.verify_code_view);
                if (verifyCodeView != null) {
                    return new FragmentLoginCodeBinding((ConstraintLayout) view, backLayout, desText, verifyCodeView);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
