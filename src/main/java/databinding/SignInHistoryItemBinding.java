/*
 * Inflates or binds one calendar day cell and keeps its root, a date TextView and an avatar
 * ImageView. inflate hands off to bind, which checks tv_date before iv_avatar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.app.user.R;

/**
 * Binding for R.layout.item_sign_in_history: one day cell of the sign-in calendar, showing the
 * date or the avatar of that day's sign-in.
 */
public final class SignInHistoryItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final ImageView ivAvatar;

    private SignInHistoryItemBinding(@NonNull View rootView, @NonNull TextView tvDate, @NonNull ImageView ivAvatar) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.ivAvatar = ivAvatar;
    }

    @NonNull
    public static SignInHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so that addView below performs the only attach.
        View root = inflater.inflate(R.layout.item_sign_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignInHistoryItemBinding bind(@NonNull View root) {
        // Uses SignInHistoryBinding.required, so a missing view throws a NullPointerException with
        // its resource name. If both ids are absent, the message names tv_date, the first lookup.
        TextView tvDate = SignInHistoryBinding.required(root, R.id.tv_date);
        ImageView ivAvatar = SignInHistoryBinding.required(root, R.id.iv_avatar);
        return new SignInHistoryItemBinding(root, tvDate, ivAvatar);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
