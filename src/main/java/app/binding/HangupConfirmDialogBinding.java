/*
 * Inflates the hang-up confirmation dialog layout and exposes its left and right buttons under a
 * FrameLayout root. The full inflate checks three required child views in order and throws on the
 * first missing one. Of those three, it keeps the two buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HangupConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  public HangupConfirmDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btLeft,
      @NonNull TextView btRight) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
  }

  @NonNull
  public static HangupConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HangupConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the dialog's own top view; addView attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_hangup_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A missing view breaks out of this block, and id then identifies it for the message below.
    missingId: {
      id = R.id.btLeft;
      TextView btLeft = ViewBindings.findChildViewById(root, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.btRight;
      TextView btRight = ViewBindings.findChildViewById(root, id);
      if (btRight == null) {
        break missingId;
      }

      // The content id is taken from a different R class than the others. The view must exist, but
      // it is not stored in the binding.
      id = com.ss.bytertc.R.id.content;
      TextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new HangupConfirmDialogBinding((FrameLayout) root, btLeft, btRight);
    }
    // If btRight is absent, for example, the message ends with the full name of R.id.btRight.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
