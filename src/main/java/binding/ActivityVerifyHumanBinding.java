/*
 * Inflates the verify-human layout with no parent and looks up its four views once, keeping them
 * as final fields for the screen to use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

/** Binding for R.layout.activity_verify_human: the avatar, the verify state and its two actions. */
public final class ActivityVerifyHumanBinding implements ViewBinding {
    private final View root;
    public final SimpleDraweeView ivAvatar;
    public final ImageView ivVerifyStatus;
    public final TextView btnVerifyNow;
    public final TextView tvVerifyNow;

    private ActivityVerifyHumanBinding(View root) {
        this.root = root;
        // A view absent from the layout leaves its field null here; nothing throws at
        // construction.
        ivAvatar = root.findViewById(R.id.ivAvatar);
        ivVerifyStatus = root.findViewById(R.id.ivVerifyStatus);
        btnVerifyNow = root.findViewById(R.id.btnVerifyNow);
        tvVerifyNow = root.findViewById(R.id.tvVerifyNow);
    }

    @NonNull
    public static ActivityVerifyHumanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, so the container the
        // caller later places it in decides its size.
        return new ActivityVerifyHumanBinding(inflater.inflate(R.layout.activity_verify_human, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
