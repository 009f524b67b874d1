/*
 * Inflates the check-rounds guide layout, confirms that each required child view exists, and
 * exposes the root ConstraintLayout with the group, the finger image and two nested guide card
 * bindings. The lookups run in a fixed order inside nested null checks, and the first missing view
 * aborts with an exception naming its ID. The nested bindings come from
 * ViewAlvoRixGuideBinding.bind, which also requires an iv_content image inside each card.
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

public final class FragmentAlvoRixGuideCheckRoundsBinding implements ViewBinding {
    public final Group group;
    public final ImageView fingerImage;
    /**
     * Both nested bindings wrap CardView roots: guideView comes from view_guide and menuView from
     * view_menu, each built by ViewAlvoRixGuideBinding.bind.
     */
    public final ViewAlvoRixGuideBinding guideView;
    public final ViewAlvoRixGuideBinding menuView;
    public final ConstraintLayout rootView;

    public FragmentAlvoRixGuideCheckRoundsBinding(ConstraintLayout constraintLayout, Group groupView, ImageView imageView, ViewAlvoRixGuideBinding guideBinding, ViewAlvoRixGuideBinding menuBinding) {
        this.rootView = constraintLayout;
        this.group = groupView;
        this.fingerImage = imageView;
        this.guideView = guideBinding;
        this.menuView = menuBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentAlvoRixGuideCheckRoundsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAlvoRixGuideCheckRoundsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_new_girl_guide_check_rounds, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID being looked up, so when a check fails the exception below names
        // exactly that view; for example, a missing tv_hint_menu leaves i at R.id.tv_hint_menu.
        int i = R.id.group;
        Group groupView = (Group) ViewBindings.findChildViewById(inflate, i);
        if (groupView != null) {
            i = R.id.iv_finger;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.iv_line;
                // iv_line, tv_hint and tv_hint_menu must exist, but none of them is stored in a
                // field.
                ImageView lineImage = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (lineImage != null) {
                    i = R.id.tv_hint;
                    TextView hintText = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (hintText != null) {
                        i = R.id.tv_hint_menu;
                        TextView hintMenuText = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (hintMenuText != null) {
                            i = R.id.view_guide;
                            View guideRoot = ViewBindings.findChildViewById(inflate, i);
                            if (guideRoot != null) {
                                // bind runs before view_menu is looked up, so a guide card without
                                // iv_content throws from bind with that ID even if view_menu is
                                // also missing.
                                ViewAlvoRixGuideBinding bind = ViewAlvoRixGuideBinding.bind(guideRoot);
                                i = R.id.view_menu;
                                View menuRoot = ViewBindings.findChildViewById(inflate, i);
                                if (menuRoot != null) {
                                    return new FragmentAlvoRixGuideCheckRoundsBinding((ConstraintLayout) inflate, groupView, imageView, bind, ViewAlvoRixGuideBinding.bind(menuRoot));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
