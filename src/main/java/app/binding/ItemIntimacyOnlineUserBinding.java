/*
 * Inflates the item_intimacy_online_uer layout and keeps its ConstraintLayout root, an avatar
 * image and an online icon. The charm and name texts must also exist, and they are passed to the
 * constructor, but no fields keep them. Lookups run in order and the first miss throws a
 * NullPointerException naming that id.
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

public final class ItemIntimacyOnlineUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView onlineIcon;

  /**
   * Only avatar and onlineIcon are stored; the charm and name arguments are accepted but not kept.
   */
  public ItemIntimacyOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView charm, @NonNull ImageView onlineIcon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.onlineIcon = onlineIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimacyOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimacyOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than the parent; attaching is applied below
    // when requested.
    View root = inflater.inflate(R.layout.item_intimacy_online_uer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // A break leaves id on the absent view, so the throw after the block reports exactly that one.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.charm;
      // charm is checked and forwarded to the constructor, so a layout without it fails inflation.
      TextView charm = (TextView) ViewBindings.findChildViewById(root, id);
      if (charm == null) {
        break missingId;
      }

      id = R.id.icon_online;
      ImageView onlineIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root.
      return new ItemIntimacyOnlineUserBinding((ConstraintLayout) root, avatar, charm,
          onlineIcon, name);
    }
    // The message carries the failing id as package:type/name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
