/*
 * Inflates the notification-setting layout and holds four views: the root, a SwitchCompat, a plain
 * overlay View and the LinearLayout guide. Each view is looked up once and kept in a final public
 * field. inflate is the only way to create a binding, because the constructor is private and only
 * receives views that have already been checked as non-null. getRoot returns the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * Binding for R.layout.activity_notification_setting: the notifications switch, the overlay laid
 * over it and the guide shown while notifications are off.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final SwitchCompat switchNotification;
    @NonNull
    public final View viewOverlay;
    @NonNull
    public final LinearLayout llGuide;

    private ActivityNotificationSettingBinding(@NonNull View rootView, @NonNull SwitchCompat switchNotification,
            @NonNull View viewOverlay, @NonNull LinearLayout llGuide) {
        this.rootView = rootView;
        this.switchNotification = switchNotification;
        this.viewOverlay = viewOverlay;
        this.llGuide = llGuide;
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false, but parent still supplies the root's
        // layout params; attaching happens separately with addView below.
        View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup so the exception names the first view that is
        // missing: if the switch and overlay are found but ll_guide is not, id holds R.id.ll_guide
        // when the throw is reached.
        int id = R.id.switch_notification;
        SwitchCompat switchNotification = ViewBindings.findChildViewById(root, id);
        if (switchNotification != null) {
            id = R.id.view_overlay;
            View viewOverlay = ViewBindings.findChildViewById(root, id);
            if (viewOverlay != null) {
                id = R.id.ll_guide;
                LinearLayout llGuide = ViewBindings.findChildViewById(root, id);
                if (llGuide != null) {
                    return new ActivityNotificationSettingBinding(root, switchNotification, viewOverlay, llGuide);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
