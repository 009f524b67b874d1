/*
 * Inflates the settings layout and collects its content view, account management and invite code
 * entries, notification row and beauty entry, all of which must be present. Lookups run in a fixed
 * order while the id variable follows them, so a failure reports a resource name; the root is cast
 * to ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

/**
 * Binding for activity_setting: the settings list (content_view), its account management entry and
 * the invite code entry.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View contentView;
    public final TextView tvAccountManagement;
    public final TextView tvInviteCode;
    public final View clNotification;
    public final TextView tvBeauty;

    public ActivitySettingBinding(ConstraintLayout rootView, View contentView, TextView tvAccountManagement,
            TextView tvInviteCode, View clNotification, TextView tvBeauty) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.tvAccountManagement = tvAccountManagement;
        this.tvInviteCode = tvInviteCode;
        this.clNotification = clNotification;
        this.tvBeauty = tvBeauty;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout params for the root; adding the root to parent is
        // done only on request, just after.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // content_view and tvAccountManagement are checked one at a time; a missing one stops the
        // search and its id reaches the exception.
        int id = R.id.content_view;
        View contentView = ViewBindings.findChildViewById(view, id);
        if (contentView != null) {
            id = R.id.tvAccountManagement;
            TextView tvAccountManagement = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAccountManagement != null) {
                id = R.id.tvInviteCode;
                TextView tvInviteCode = (TextView) ViewBindings.findChildViewById(view, id);
                id = R.id.clNotification;
                View clNotification = ViewBindings.findChildViewById(view, id);
                id = R.id.tvBeauty;
                TextView tvBeauty = (TextView) ViewBindings.findChildViewById(view, id);
                // The binding is built only when all six views were found; otherwise control falls
                // through to the exception.
                if (tvInviteCode != null && clNotification != null && tvBeauty != null) {
                    return new ActivitySettingBinding((ConstraintLayout) view, contentView, tvAccountManagement, tvInviteCode,
                            clNotification, tvBeauty);
                }
            }
        }
        // getResourceName turns the recorded id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
