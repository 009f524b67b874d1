/*
 * Inflates the dialog_amo_confirm_new layout, whose root is a FrameLayout, and holds its content
 * and title texts plus three action texts: cancel, confirm and a single confirm. Every child that
 * is looked up is also kept, so the lookups and the fields match one for one. Lookups run in order
 * and stop at the first absent view, throwing a NullPointerException that carries that view's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class DialogAmoConfirmNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmSingle;

  /**
   * The cancel, confirm and confirmSingle parameters are stored in the fields prefixed with tv.
   */
  public DialogAmoConfirmNewBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull TextView title, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull TextView confirmSingle) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.tvCancel = cancel;
    this.tvConfirm = confirm;
    this.tvConfirmSingle = confirmSingle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAmoConfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAmoConfirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; false makes inflate return the root itself,
    // which is then attached manually if requested.
    View root = inflater.inflate(R.layout.dialog_amo_confirm_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // A missing view breaks out with id set to it; a complete pass returns from inside, so the
    // code after the block handles only the failure case.
    missingId: {
      // Both content and title use ids from the com.ss.bytertc R class, not the app's R.
      id = com.ss.bytertc.R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = com.ss.bytertc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(root, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_single;
      TextView confirmSingle = (TextView) ViewBindings.findChildViewById(root, id);
      if (confirmSingle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new DialogAmoConfirmNewBinding((FrameLayout) root, content, title, cancel, confirm,
          confirmSingle);
    }
    // getResourceName renders the failing id as package:type/name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
