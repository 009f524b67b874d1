/*
 * Inflates the eleven-rounds guide layout and exposes its root ConstraintLayout, group, finger
 * image and the nested guide card binding. Each required child is looked up in turn under nested
 * null checks, and the first missing one ends the method with an exception naming it.
 */
package app.guide.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obvovik.app.waitress.R;

public final class FragmentAlvoRixGuideElevenRoundsBinding implements ViewBinding {
    public final Group group;
    public final ImageView fingerImage;
    /**
     * Wraps the CardView included as view_guide; it is built through ViewAlvoRixGuideBinding.bind,
     * so that card must contain iv_content.
     */
    public final ViewAlvoRixGuideBinding guideView;
    public final ConstraintLayout rootView;

    public FragmentAlvoRixGuideElevenRoundsBinding(ConstraintLayout constraintLayout, Group groupView, ImageView imageView, ViewAlvoRixGuideBinding viewAlvoRixGuideBinding) {
        this.rootView = constraintLayout;
        this.group = groupView;
        this.fingerImage = imageView;
        this.guideView = viewAlvoRixGuideBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentAlvoRixGuideElevenRoundsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAlvoRixGuideElevenRoundsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_new_girl_guide_eleven_rounds, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // The ID in i is replaced before every lookup, so the final throw reports whichever view
        // failed first; when every view is present, the return inside the innermost check is
        // reached and the throw never runs.
        int i = R.id.group;
        Group groupView = (Group) ViewBindings.findChildViewById(inflate, i);
        if (groupView != null) {
            i = R.id.iv_finger;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.iv_line;
                // iv_line and tv_hint must exist, but nothing keeps a reference to them.
                if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.tv_hint;
                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.view_guide;
                        View guideRoot = ViewBindings.findChildViewById(inflate, i);
                        if (guideRoot != null) {
                            return new FragmentAlvoRixGuideElevenRoundsBinding((ConstraintLayout) inflate, groupView, imageView, ViewAlvoRixGuideBinding.bind(guideRoot));
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
