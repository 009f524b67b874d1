/*
 * Inflates the item_account_managment_multi layout and keeps final, typed references to its root
 * and six child views, so callers never look them up again. Both inflate overloads end in the
 * three-argument form. That form builds the tree, attaches it to a parent if asked, then finds
 * each required child by id. It either passes all of them to the constructor or throws with the
 * name of the id it could not find.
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
import com.obvovik.amo.R;
import com.obvovik.app.view.UserAvatarDraweeView;
import androidx.viewbinding.ViewBindings;

public final class AccountManagementItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarDraweeView imgAvatar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSystemTag;

  @NonNull
  public final TextView tvUid;

  public AccountManagementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarDraweeView imgAvatar, @NonNull ImageView ivDel, @NonNull ImageView ivSelf,
      @NonNull TextView tvName, @NonNull TextView tvSystemTag, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivDel = ivDel;
    this.ivSelf = ivSelf;
    this.tvName = tvName;
    this.tvSystemTag = tvSystemTag;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AccountManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so the inflater can build layout
    // params from it.
    View root = inflater.inflate(R.layout.item_account_managment_multi, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Every break leaves this labeled block and skips the return, so the code after the block runs
    // only on failure, with id still holding the child that was not found.
    missingId: {
      id = R.id.imgAvatar;
      UserAvatarDraweeView imgAvatar = (UserAvatarDraweeView) ViewBindings.findChildViewById(root, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_system_tag;
      TextView tvSystemTag = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSystemTag == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvUid == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException.
      return new AccountManagementItemBinding((ConstraintLayout) root, imgAvatar, ivDel, ivSelf,
          tvName, tvSystemTag, tvUid);
    }
    // For example, if ivDel is absent, id holds R.id.ivDel and getResourceName returns its full
    // package:id/ivDel name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
