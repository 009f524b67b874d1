/*
 * Inflates a result dialog layout and exposes its top image, content, continue and title texts
 * plus the ConstraintLayout root. The three-argument inflate checks five child IDs in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing one. clRoot is one of the checked IDs but is not
 * stored.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

public final class DialogPayermaxResultBinding implements ViewBinding {
    public final TextView contentText;
    public final TextView continueText;
    public final ConstraintLayout rootView;
    public final ImageView topImage;
    public final TextView titleText;

    /**
     * The three TextView parameters map in order to contentText, continueText and titleText.
     */
    public DialogPayermaxResultBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.topImage = imageView;
        this.contentText = textView;
        this.continueText = textView2;
        this.titleText = textView3;
    }

    public static DialogPayermaxResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     * Inflation itself never attaches, so the root returned is the layout's own.
     */
    public static DialogPayermaxResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_payermax_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // clRoot is looked up among the root's descendants and cast to LinearLayout, while the
        // inflated root itself is cast to ConstraintLayout later. A type mismatch on either throws
        // ClassCastException.
        int id = R.id.clRoot;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.clRoot)) != null) {
            id = R.id.ivTop;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTop);
            if (imageView != null) {
                id = R.id.tvContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (textView != null) {
                    id = R.id.tvContinue;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvContinue);
                    if (textView2 != null) {
                        id = R.id.tvTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView3 != null) {
                            // Reached only when all five lookups succeed.
                            return new DialogPayermaxResultBinding((ConstraintLayout) view, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // The message carries the package:id/entry name of the ID whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
