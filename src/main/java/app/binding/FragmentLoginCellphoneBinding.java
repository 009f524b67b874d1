/*
 * Inflates the cellphone login fragment layout and exposes its back container, number input, code
 * and flag texts and continue text. The three-argument inflate checks eight child IDs in a fixed
 * order, keeping five of them. status, title and tvDes must exist but are not stored. The first
 * missing ID ends the chain with a NullPointerException that names it, and getRoot returns the
 * inflated ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import com.obvovik.app.view.StatusBarHeightView;

public final class FragmentLoginCellphoneBinding implements ViewBinding {
    public final FrameLayout backLayout;
    public final AppCompatTextView codeText;
    public final EditText editText;
    public final TextView continueText;
    public final TextView flagText;
    public final ConstraintLayout rootView;

    /**
     * The argument order is frame, EditText, then AppCompatTextView, and the last two TextViews
     * become continueText and flagText.
     */
    public FragmentLoginCellphoneBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, EditText editText, AppCompatTextView appCompatTextView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.backLayout = frameLayout;
        this.editText = editText;
        this.codeText = appCompatTextView;
        this.continueText = textView;
        this.flagText = textView2;
    }

    public static FragmentLoginCellphoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static FragmentLoginCellphoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned even when a parent is given, and
        // the ConstraintLayout cast at the end depends on that.
        View view = inflater.inflate(R.layout.fragment_login_cellphone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is reassigned before every lookup. Example: if back, edit_text and status exist but
        // title does not, the exception names title.
        int id = R.id.back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.back);
        if (frameLayout != null) {
            id = R.id.edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_text);
            if (editText != null) {
                id = R.id.status;
                // Presence checks only: status, title and tvDes are discarded once found.
                if (((StatusBarHeightView) ViewBindings.findChildViewById(view, R.id.status)) != null) {
                    // This ID comes from a different R class than the rest but is matched against
                    // this layout's children like the others.
                    id = com.ss.bytertc.R.id.title;
                    if (((TextView) ViewBindings.findChildViewById(view, com.ss.bytertc.R.id.title)) != null) {
                        id = R.id.tvCode;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvCode);
                        if (appCompatTextView != null) {
                            id = R.id.tvContinue;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContinue);
                            if (textView != null) {
                                id = R.id.tvDes;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvDes)) != null) {
                                    id = R.id.tvFlag;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFlag);
                                    if (textView2 != null) {
                                        // Reached only when all eight lookups return non-null.
                                        return new FragmentLoginCellphoneBinding((ConstraintLayout) view, frameLayout, editText, appCompatTextView, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into package:id/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
