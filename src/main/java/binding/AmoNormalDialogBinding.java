/*
 * Binds the normal dialog layout: bind looks up five required TextViews by id and throws if any is
 * absent, and inflate builds the view tree and then goes through bind. The constructor is private
 * and only bind calls it, with views already checked, so a binding always holds all five.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * View binding for the amo_normal_dialog layout: title, subtitle, content and the two buttons.
 */
public final class AmoNormalDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView btLeft;
    @NonNull
    public final TextView btRight;

    private AmoNormalDialogBinding(@NonNull View root, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView content, @NonNull TextView btLeft, @NonNull TextView btRight) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.content = content;
        this.btLeft = btLeft;
        this.btRight = btRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AmoNormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params; the view is added
        // afterwards only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.amo_normal_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmoNormalDialogBinding bind(@NonNull View rootView) {
        // The order of ids fixes the order of views handed to the constructor: index 0 is the
        // title, index 4 the right button.
        int[] ids = {R.id.title_text, R.id.subtitle_text, R.id.content, R.id.btLeft, R.id.btRight};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name, so the message
                // names the missing view.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new AmoNormalDialogBinding(rootView, views[0], views[1], views[2], views[3], views[4]);
    }
}
