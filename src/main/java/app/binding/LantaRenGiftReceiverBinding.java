/*
 * Inflates item_lantaren_gift_receiver and holds its avatar, profile image and order text in one
 * object. The three lookups run in a nested chain, so an instance comes back only when all three
 * are found with the expected types; otherwise inflate throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;
import com.obvovik.app.view.UserAvatarDraweeView;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the item_lantaren_gift_receiver layout.
 */
public final class LantaRenGiftReceiverBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  /**
   * UserAvatarDraweeView is a project view type; the cast in inflate requires the layout to use
   * exactly that class, or a subclass of it, for iv_avatar.
   */
  public final UserAvatarDraweeView ivAvatar;

  public final ImageView ivProfile;

  public final TextView tvOrder;

  public LantaRenGiftReceiverBinding(
      ConstraintLayout rootView, 
      UserAvatarDraweeView ivAvatar, 
      ImageView ivProfile, 
      TextView tvOrder) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivProfile = ivProfile;
    this.tvOrder = tvOrder;
  }

  public static LantaRenGiftReceiverBinding inflate(LayoutInflater inflater) {
    return LantaRenGiftReceiverBinding.inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build layout params for the root. The root is attached by addView
   * only when attachToParent is true, and that case requires a non-null parent.
   */
  public static LantaRenGiftReceiverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lantaren_gift_receiver, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    // id follows the chain, so the exception names the first missing child. For example, it
    // reports id/iv_profile when the avatar is found but the profile image is not.
    int id;
    
    id = R.id.iv_avatar;
UserAvatarDraweeView ivAvatar = (UserAvatarDraweeView) ViewBindings.findChildViewById(root, R.id.iv_avatar);
    if ( ivAvatar != null) {
      id = R.id.iv_profile;
      ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_profile);
      if (ivProfile != null) {
        id = R.id.tv_order;
        TextView tvOrder = (TextView) ViewBindings.findChildViewById(root, R.id.tv_order);
        if (tvOrder != null) {
          return new LantaRenGiftReceiverBinding((ConstraintLayout) root, 
            ivAvatar, ivProfile, tvOrder
          );
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
