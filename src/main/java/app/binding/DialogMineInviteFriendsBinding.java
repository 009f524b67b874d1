/*
 * Inflates the dialog_mine_invite_friends layout and keeps its ConstraintLayout root, a close area
 * typed as TransparentConstraintLayout and an OK button typed as TransparentButton. An image with
 * the invite id must also exist, though the binding does not keep it. The first view that is
 * absent stops inflation with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;
import com.obvovik.app.view.button.TransparentButton;
import com.obvovik.app.view.constraint.TransparentConstraintLayout;

public final class DialogMineInviteFriendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TransparentConstraintLayout closeLayout;

  @NonNull
  public final TransparentButton okButton;

  public DialogMineInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentConstraintLayout closeLayout, @NonNull TransparentButton okButton) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent; attaching is done after
    // this when requested.
    View root = inflater.inflate(R.layout.dialog_mine_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // A break leaves id on the missing view, and only a break reaches the throw below the block.
    missingId: {
      id = R.id.close;
      // The view with the close id must be a TransparentConstraintLayout; a different type throws
      // ClassCastException here instead of failing the null check.
      TransparentConstraintLayout closeLayout = (TransparentConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.invite;
      // The invite image is required to exist but is not stored on the binding.
      ImageView invite = (ImageView) ViewBindings.findChildViewById(root, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.ok;
      TransparentButton okButton = (TransparentButton) ViewBindings.findChildViewById(root, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout at the layout root.
      return new DialogMineInviteFriendsBinding((ConstraintLayout) root, closeLayout,
          okButton);
    }
    // The thrown message carries the full package:type/name of the id that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
