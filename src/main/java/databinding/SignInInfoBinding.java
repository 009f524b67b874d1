/*
 * Inflates the sign-in info dialog layout and keeps its root plus five views checked in the
 * constructor: the content text, reward text, reward icon, the tv_view text and the close icon.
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

import com.obvovik.app.user.R;

/** Binding for R.layout.dialog_sign_in_info: the sign-in popup's text, reward, reward icon, history button and close icon. */
public final class SignInInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final TextView tvText;
    public final TextView tvReward;
    public final ImageView ivRewardIcon;
    public final TextView tvView;
    public final ImageView ivClose;

    private SignInInfoBinding(@NonNull View root) {
        rootView = root;
        // The lookup order decides which id is reported when several are missing: tv_content comes
        // first and iv_close last.
        tvText = SignInHistoryBinding.required(root, R.id.tv_content);
        tvReward = SignInHistoryBinding.required(root, R.id.tv_receive_reward);
        ivRewardIcon = SignInHistoryBinding.required(root, R.id.iv_icon);
        tvView = SignInHistoryBinding.required(root, R.id.tv_view);
        ivClose = SignInHistoryBinding.required(root, R.id.iv_close);
    }

    @NonNull
    public static SignInInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sign_in_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SignInInfoBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
