/*
 * Base binding for report forms: a subclass passes its inflated root and this constructor resolves
 * the shared form views from it, throwing with the resource name if any is missing. getRoot
 * returns that same root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * Views of a report form: the text input (et_content, also reachable as contentInput), its
 * character count (tv_text_count), the submit button (tv_continue) and the media grid (rv_media).
 */
public abstract class ReportBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final TextView tvTextCount;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final RecyclerView rvMedia;

    /**
     * Runs inside the subclass constructor, so a layout lacking any of the four ids fails before
     * the subclass binding exists.
     */
    protected ReportBinding(@NonNull View root) {
        rootView = root;
        etContent = require(root, R.id.et_content);
        // Both names refer to one EditText, so text set or listeners added through either land on
        // the same view.
        contentInput = etContent;
        tvTextCount = require(root, R.id.tv_text_count);
        tvContinue = require(root, R.id.tv_continue);
        rvMedia = require(root, R.id.rv_media);
    }

    private static <V extends View> V require(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
