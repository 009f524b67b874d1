/*
 * Inflates a tip dialog layout and exposes its close and top images, a description text and two
 * BoldTextView labels. The three-argument inflate requires six child views, checked in order, and
 * throws a NullPointerException naming the first missing one. imgBg is required but not kept. The
 * root is cast to ConstraintLayout partway through the chain, so a root of another type fails with
 * ClassCastException once the first three images are found.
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
import com.obvovik.app.view.text.BoldTextView;

public final class AlvoRixVerifyTipDialogBinding implements ViewBinding {
    public final BoldTextView continueText;
    public final ImageView closeImage;
    public final TextView descText;
    public final ConstraintLayout rootView;
    public final ImageView topImage;
    public final BoldTextView titleText;

    /**
     * The first ImageView is closeImage and the second is topImage. The BoldTextView arguments are
     * continueText and titleText, with the plain TextView between them being descText.
     */
    public AlvoRixVerifyTipDialogBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, BoldTextView textView, TextView textView2, BoldTextView textView3) {
        this.rootView = constraintLayout;
        this.closeImage = imageView;
        this.topImage = imageView2;
        this.continueText = textView;
        this.descText = textView2;
        this.titleText = textView3;
    }

    public static AlvoRixVerifyTipDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static AlvoRixVerifyTipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which is what gets cast
        // to ConstraintLayout below.
        View view = inflater.inflate(R.layout.new_girl_after_verify_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.imgBg;
        // The result is tested only for presence and then dropped, but a missing imgBg still stops
        // the binding.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgBg)) != null) {
            id = R.id.imgClose;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgClose);
            if (imageView2 != null) {
                id = R.id.imgTop;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTop);
                if (imageView3 != null) {
                    // The cast sits inside the success branches, so it only runs after imgBg,
                    // imgClose and imgTop have all been found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.tvContinue;
                    BoldTextView textView = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvContinue);
                    if (textView != null) {
                        id = R.id.tvDesc;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                        if (textView2 != null) {
                            id = R.id.tvTitle;
                            BoldTextView textView3 = (BoldTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (textView3 != null) {
                                return new AlvoRixVerifyTipDialogBinding(constraintLayout, imageView2, imageView3, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // id was set just before the failing lookup, so the message names that view's
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
