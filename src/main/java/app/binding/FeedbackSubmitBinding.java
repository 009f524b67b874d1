/*
 * Inflates the feedback submit layout without a parent and looks up its text field, counter,
 * continue button and picture list in the constructor. No lookup result is tested here, so each
 * field holds whatever findChildViewById returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/** Views of feedback_submit_activity: the text, its count, the pictures and the submit button. */
public final class FeedbackSubmitBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final RecyclerView recyclerView;

    private FeedbackSubmitBinding(@NonNull View root) {
        rootView = root;
        // Each lookup searches the root's children by id and yields null when that id is not in
        // the layout.
        etContent = ViewBindings.findChildViewById(root, R.id.etContent);
        tvCount = ViewBindings.findChildViewById(root, R.id.tvCount);
        tvContinue = ViewBindings.findChildViewById(root, R.id.tvContinue);
        recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
    }

    @NonNull
    public static FeedbackSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return new FeedbackSubmitBinding(inflater.inflate(R.layout.feedback_submit_activity, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
