/*
 * Inflates the dialog_mine_invite_reward layout and exposes its ConstraintLayout root, a close
 * area, an invite image, a top view and a money text. A title text must also be present, but it is
 * only checked and not kept. Lookups run in order and the first miss throws a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;
import com.obvovik.app.view.constraint.TransparentConstraintLayout;

public final class DialogMineInviteRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TransparentConstraintLayout closeLayout;

  @NonNull
  public final ImageView inviteIcon;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView moneyText;

  public DialogMineInviteRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentConstraintLayout closeLayout, @NonNull ImageView inviteIcon,
      @NonNull View topView, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.inviteIcon = inviteIcon;
    this.topView = topView;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineInviteRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineInviteRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; if it were true, inflate would return the
    // parent, and the casts below would be applied to the wrong view.
    View root = inflater.inflate(R.layout.dialog_mine_invite_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // Every failed check breaks here with id left on the absent view, so the code after the block
    // always reports the first failure.
    missingId: {
      id = R.id.close;
      // The close view must be a TransparentConstraintLayout for this cast to succeed.
      TransparentConstraintLayout closeLayout = (TransparentConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.invite;
      ImageView inviteIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (inviteIcon == null) {
        break missingId;
      }

      // The title and top ids come from the com.ss.bytertc R class; the title is required to exist
      // but is not stored.
      id = com.ss.bytertc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = com.ss.bytertc.R.id.top;
      // The top view is kept as a plain View, so no cast is applied and any view type with that id
      // is accepted.
      View topView = ViewBindings.findChildViewById(root, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView moneyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (moneyText == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogMineInviteRewardBinding((ConstraintLayout) root, closeLayout, inviteIcon,
          topView, moneyText);
    }
    // The message shows the id in package:type/name form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
