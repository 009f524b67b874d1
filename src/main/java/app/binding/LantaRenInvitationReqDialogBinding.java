/*
 * Inflates the invitation request dialog layout and returns a holder for its four text views. The
 * single-argument inflate forwards to the full overload with a null parent and no attach. That
 * overload checks the IDs in the order cancel, confirm, content, title, and the first absent one
 * breaks out of a labeled block. The method then throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds lantaren_invitation_req_dialog. All four text views are required, and the layout root
 * must be a ConstraintLayout.
 */
public final class LantaRenInvitationReqDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each text field is named after its ID with the tv_ prefix dropped and Text appended, e.g.
   * tv_cancel becomes cancelText.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public LantaRenInvitationReqDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenInvitationReqDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenInvitationReqDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to inflate; it must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.lantaren_invitation_req_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in a fixed order, so if both tv_confirm and tv_title are absent, the message
    // names tv_confirm, which is checked first.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(root, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(root, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is of another type.
      return new LantaRenInvitationReqDialogBinding((ConstraintLayout) root, cancelText,
          confirmText, contentText, titleText);
    }
    // id still holds the ID of the failed lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
