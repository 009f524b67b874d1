/*
 * Binds the intimacy screen by resolving its top bar, two avatars, relation time, current and next
 * titles and values, progress bar and unlock button through require when the binding is
 * constructed. inflate inflates activity_reach_intimacy and hands the root to bind, and bind calls
 * the constructor. A missing view raises a NullPointerException naming its resource, so the fields
 * are never left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * Binding for R.layout.activity_reach_intimacy: the top bar, both avatars, the relation time, the
 * current and next intimacy titles and values, the intimacy progress bar and the unlock button.
 */
public final class ReachIntimacyBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View topBar;
    @NonNull
    public final ImageView ivLeftAvatar;
    @NonNull
    public final ImageView ivRightAvatar;
    @NonNull
    public final TextView tvDepthRelationTime;
    @NonNull
    public final TextView tvCurrentIntimacyTitle;
    @NonNull
    public final TextView tvNextIntimacyTitle;
    @NonNull
    public final TextView tvCurrentIntimacyValue;
    @NonNull
    public final TextView tvNextIntimacyValue;
    @NonNull
    public final SeekBar progressBarIntimacy;
    @NonNull
    public final View llUnlockNow;

    /**
     * The lookups run in field order and stop at the first missing id. For example, if topBar is
     * present but ivLeftAvatar is absent, the error names ivLeftAvatar and the remaining views are
     * not searched.
     */
    private ReachIntimacyBinding(View root) {
        rootView = root;
        topBar = require(root, R.id.topBar);
        ivLeftAvatar = require(root, R.id.ivLeftAvatar);
        ivRightAvatar = require(root, R.id.ivRightAvatar);
        tvDepthRelationTime = require(root, R.id.tvDepthRelationTime);
        tvCurrentIntimacyTitle = require(root, R.id.tvCurrentIntimacyTitle);
        tvNextIntimacyTitle = require(root, R.id.tvNextIntimacyTitle);
        tvCurrentIntimacyValue = require(root, R.id.tvCurrentIntimacyValue);
        tvNextIntimacyValue = require(root, R.id.tvNextIntimacyValue);
        // progress_bar_intimacy must be a SeekBar; a plain ProgressBar under that id fails with
        // ClassCastException at this assignment.
        progressBarIntimacy = require(root, R.id.progress_bar_intimacy);
        llUnlockNow = require(root, R.id.llUnlockNow);
    }

    /**
     * V is inferred from the field being assigned. The type check therefore happens at that
     * assignment in the constructor, while this method only guarantees the view is not null.
     */
    private static <V extends View> V require(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static ReachIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until it is added to a
        // container, for example by setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReachIntimacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself, so bind always receives the layout's own root;
        // a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_reach_intimacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any View as root, so it can also wrap an activity_reach_intimacy root that was
     * inflated elsewhere, provided all ten views are inside it.
     */
    @NonNull
    public static ReachIntimacyBinding bind(@NonNull View root) {
        return new ReachIntimacyBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
