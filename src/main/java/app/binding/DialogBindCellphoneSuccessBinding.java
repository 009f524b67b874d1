/*
 * Inflates a dialog layout and keeps just its tv_ok text plus the ConstraintLayout root. iv_bg and
 * tv_title must also exist for the binding to be built, but they are only checked, never stored.
 * The first missing ID of the three ends the chain with a NullPointerException that names it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

public final class DialogBindCellphoneSuccessBinding implements ViewBinding {
    public final TextView okText;
    public final ConstraintLayout rootView;

    public DialogBindCellphoneSuccessBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.okText = textView;
    }

    public static DialogBindCellphoneSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation never attaches by itself, so
     * the returned view is the layout root.
     */
    public static DialogBindCellphoneSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_bind_cellphone_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id names the lookup in progress. Example: if iv_bg and tv_ok exist but tv_title does
        // not, id is R.id.tv_title when the throw is reached.
        int id = R.id.iv_bg;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg)) != null) {
            id = R.id.tv_ok;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
            if (textView != null) {
                id = R.id.tv_title;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                    return new DialogBindCellphoneSuccessBinding((ConstraintLayout) view, textView);
                }
            }
        }
        // Reached from any of the three failed lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
