/*
 * Holds typed references into an inflated new_girl_guide_verify_dialog tree, built through
 * inflate, which delegates to bind. bind looks up each required id in order and breaks to a single
 * throw site on the first one it cannot find. It returns a holder only when every lookup and cast
 * succeeds.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovik.amo.R;
import com.obvovik.app.view.text.BoldTextView;
import com.obvovik.app.widget.textview.GradientTextView;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the new_girl_guide_verify_dialog layout.
 */
public final class AlvoRixGuideVerifyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final BoldTextView tvContinue;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final BoldTextView tvPrice;

    @NonNull
    public final GradientTextView tvTitle;

    public AlvoRixGuideVerifyDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgClose,
        @NonNull BoldTextView tvContinue, @NonNull TextView tvDesc, @NonNull BoldTextView tvPrice,
        @NonNull GradientTextView tvTitle) {
        this.root = root;
        this.imgClose = imgClose;
        this.tvContinue = tvContinue;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AlvoRixGuideVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlvoRixGuideVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs inflation; attaching happens separately below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.new_girl_guide_verify_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static AlvoRixGuideVerifyDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        int id;
        missingId: {
            // imgBg has no field, yet a layout without it still makes bind fail with a message
            // naming imgBg.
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

            // The root cast sits between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException after imgBg and imgClose were found but before tvContinue is
            // searched for.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvContinue;
            BoldTextView tvContinue = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            BoldTextView tvPrice = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // tvSubTitle must exist and be a GradientTextView. A view with this id but a different
            // type raises ClassCastException here, not the missing-view exception.
            id = R.id.tvSubTitle;
            GradientTextView tvSubTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            GradientTextView tvTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AlvoRixGuideVerifyDialogBinding(rootLayout, imgClose, tvContinue,
                tvDesc, tvPrice, tvTitle);
        }
        // id still holds the last id assigned before the break. So if tvDesc is absent, the
        // message names tvDesc even though imgBg and imgClose were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
