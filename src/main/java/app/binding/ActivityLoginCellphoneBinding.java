/*
 * Inflates the cellphone login layout and finds its required pager, building the binding only when
 * that view exists. The layout root is cast to ConstraintLayout, so the layout's top view must be
 * of that type or the cast throws.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;
import com.obvovik.base.view.ViewPagerCompat;

/**
 * Binding for activity_login_cellphone: one pager (view_pager) holding the number page and the
 * code page.
 */
public final class ActivityLoginCellphoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPagerCompat viewPager;

    public ActivityLoginCellphoneBinding(ConstraintLayout rootView, ViewPagerCompat viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    public static ActivityLoginCellphoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ActivityLoginCellphoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from it; attaching,
        // when asked, is a separate addView call.
        View view = inflater.inflate(R.layout.activity_login_cellphone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ViewPagerCompat viewPager = (ViewPagerCompat) ViewBindings.findChildViewById(view, R.id.view_pager);
        if (viewPager != null) {
            return new ActivityLoginCellphoneBinding((ConstraintLayout) view, viewPager);
        }
        // Reached only when view_pager is missing; the message names it by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_pager)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
