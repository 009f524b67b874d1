/*
 * Holds typed references into an inflated dialog_receptionist_girl_topic tree. inflate passes the
 * tree to bind. bind looks up each required id in order, casting the root partway through, and
 * returns a holder only when every step succeeds. The first id not found is reported by resource
 * name through a NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovik.amo.R;
import com.obvovik.app.view.text.BoldTextView;
import com.obvovik.app.widget.textview.GradientTextView;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dialog_receptionist_girl_topic layout.
 */
public final class ReceptionistTopicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final BoldTextView tvContinue;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final GradientTextView tvTitle;

    public ReceptionistTopicBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgClose,
        @NonNull BoldTextView tvContinue, @NonNull TextView tvMoney, @NonNull GradientTextView tvTitle) {
        this.root = root;
        this.imgClose = imgClose;
        this.tvContinue = tvContinue;
        this.tvMoney = tvMoney;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ReceptionistTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceptionistTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs inflation here; the attach, if any, happens through the explicit
        // addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_receptionist_girl_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static ReceptionistTopicBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        int id;
        missingId: {
            // imgBg is required for bind to succeed, though the holder has no field for it.
            id = R.id.imgBg;
            ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // linContent must exist and be a LinearLayout, even though no constructor parameter
            // receives it. Dropping it from the layout makes bind throw with a message naming
            // linContent.
            id = R.id.linContent;
            LinearLayout linContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linContent == null) {
                break missingId;
            }

            // The root cast runs after imgBg, imgClose and linContent are found but before
            // tvContinue is searched for. A root that is not a ConstraintLayout therefore fails at
            // this point with ClassCastException.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.tvContinue;
            BoldTextView tvContinue = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            // The id tv_money becomes the field tvMoney, and a missing-view message names
            // tv_money.
            id = R.id.tv_money;
            TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            GradientTextView tvTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every argument was checked non-null above; rootView_ is the same object as rootView,
            // already cast.
            return new ReceptionistTopicBinding(rootView_, imgClose, tvContinue, tvMoney, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
