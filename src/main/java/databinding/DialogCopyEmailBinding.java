/*
 * Inflates copy_email_dialog and keeps its root, the e-mail text and the copy button in public
 * final fields; getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

/** Views of copy_email_dialog: the e-mail text and the copy button. */
public final class DialogCopyEmailBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView copyButton;

    /**
     * The views are looked up with findViewById on root, which, unlike findChildViewById, can also
     * match root itself. The constructor throws no missing-view exception of its own.
     */
    private DialogCopyEmailBinding(@NonNull View root) {
        this.root = root;
        emailText = root.findViewById(R.id.emailText);
        copyButton = root.findViewById(R.id.copyButton);
    }

    @NonNull
    public static DialogCopyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.copy_email_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogCopyEmailBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
