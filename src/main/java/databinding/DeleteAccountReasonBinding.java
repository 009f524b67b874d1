package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * Binding for R.layout.activity_delete_account_reason; the sheet is the panel that moves up with
 * the keyboard.
 */
public final class DeleteAccountReasonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View sheet;

    private DeleteAccountReasonBinding(@NonNull View rootView, @NonNull View sheet) {
        this.rootView = rootView;
        this.sheet = sheet;
    }

    @NonNull
    public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_delete_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteAccountReasonBinding bind(@NonNull View root) {
        View sheet = ViewBindings.findChildViewById(root, R.id.sheet);
        if (sheet == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.sheet)));
        }
        return new DeleteAccountReasonBinding(root, sheet);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
