/*
 * Inflates or binds the delete-account-reason layout and keeps its root plus three checked views
 * in final fields. inflate delegates to bind, so both paths run the same null checks in the same
 * order: sheet, then etDeleteAccount, then tvSubmit.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * Binding for R.layout.activity_delete_account_reason; the sheet is the panel that moves up with
 * the keyboard, holding the reason input (etDeleteAccount) and the submit button (tvSubmit).
 */
public final class DeleteAccountReasonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View sheet;
    @NonNull
    public final EditText etDeleteAccount;
    @NonNull
    public final TextView tvSubmit;

    private DeleteAccountReasonBinding(@NonNull View rootView, @NonNull View sheet,
            @NonNull EditText etDeleteAccount, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.sheet = sheet;
        this.etDeleteAccount = etDeleteAccount;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so addView below is the only place the root joins
        // parent.
        View root = inflater.inflate(R.layout.activity_delete_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also serves roots inflated elsewhere. findChildViewById searches only root's descendants and
     * skips root itself. bind throws a NullPointerException naming the first id not found, for
     * example R.id.etDeleteAccount when sheet exists but the input does not.
     */
    @NonNull
    public static DeleteAccountReasonBinding bind(@NonNull View root) {
        int id = R.id.sheet;
        View sheet = ViewBindings.findChildViewById(root, id);
        if (sheet != null) {
            id = R.id.etDeleteAccount;
            EditText etDeleteAccount = ViewBindings.findChildViewById(root, id);
            if (etDeleteAccount != null) {
                id = R.id.tvSubmit;
                TextView tvSubmit = ViewBindings.findChildViewById(root, id);
                if (tvSubmit != null) {
                    return new DeleteAccountReasonBinding(root, sheet, etDeleteAccount, tvSubmit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
