/*
 * Binds the edit sentence view: a sentence input, a current number text and a submit text under a
 * ConstraintLayout root. Unlike inflate-only bindings, it splits the work. bind checks an existing
 * view, and inflate creates the view and then hands it to bind, so both paths share the same three
 * lookups. The first missing ID ends bind with a NullPointerException that names it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

public final class ViewEditSentenceBinding implements ViewBinding {
    public final TextView currentNumText;
    public final EditText sentenceInput;
    public final TextView submitText;
    public final ConstraintLayout rootView;

    /**
     * The two TextView arguments are currentNumText then submitText.
     */
    public ViewEditSentenceBinding(ConstraintLayout constraintLayout, EditText editText, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.sentenceInput = editText;
        this.currentNumText = textView;
        this.submitText = textView2;
    }

    /**
     * Works on a view inflated elsewhere, which must be a ConstraintLayout. The cast runs before
     * any lookup, so a wrong root type throws ClassCastException first.
     */
    public static ViewEditSentenceBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id names the pending lookup. Example: if etSentence and tvCurrentNum exist but tvSubmit
        // does not, the message names tvSubmit.
        int id = R.id.etSentence;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etSentence);
        if (editText != null) {
            id = R.id.tvCurrentNum;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentNum);
            if (textView != null) {
                id = R.id.tvSubmit;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubmit);
                if (textView2 != null) {
                    return new ViewEditSentenceBinding(constraintLayout, editText, textView, textView2);
                }
            }
        }
        // Reached from any null lookup. The message gives the package:id/entry of the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewEditSentenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is attached before bind runs,
     * so it stays in parent even if bind throws.
     */
    public static ViewEditSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.view_edit_sentence, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // All checks and field setup happen in bind, so this overload and direct bind callers get
        // identical results.
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
