/*
 * Inflates the main_conversation_chatroom_item layout and exposes its ConstraintLayout root, two
 * EmojiTextView fields for the name and the description, an icon as a Fresco SimpleDraweeView, a
 * time text and a plain view. Two further children, a description container and a label icon, must
 * also exist but are not kept. Lookups run in a fixed order, and the first absent view throws a
 * NullPointerException naming its id, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

public final class MainConversationChatroomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmojiTextView desc;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final View view;

  public MainConversationChatroomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView desc, @NonNull SimpleDraweeView icon, @NonNull EmojiTextView name,
      @NonNull TextView timeDesc, @NonNull View view) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.timeDesc = timeDesc;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainConversationChatroomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainConversationChatroomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this item's root; attaching is done by hand below when the
    // flag is set.
    View root = inflater.inflate(R.layout.main_conversation_chatroom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // Each failed lookup breaks with id set to the missing view; the return inside the block is
    // reached only when every view is found.
    missingId: {
      id = R.id.desc;
      EmojiTextView desc = (EmojiTextView) ViewBindings.findChildViewById(root, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      // desc_layout is required for inflation to succeed, yet the binding has no field for it.
      FrameLayout descLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (descLayout == null) {
        break missingId;
      }

      // This id comes from the com.ss.bytertc R class, not the app's R, so the layout must use
      // that id for the icon.
      id = com.ss.bytertc.R.id.icon;
      SimpleDraweeView icon = (SimpleDraweeView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_icon;
      // label_icon must be present but is only checked, not stored.
      TextView labelIcon = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = (EmojiTextView) ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time_desc;
      TextView timeDesc = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeDesc == null) {
        break missingId;
      }

      id = R.id.view;
      // view is kept as a plain View, so any view type with this id is accepted without a cast.
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new MainConversationChatroomItemBinding((ConstraintLayout) root, desc, icon, name,
          timeDesc, view);
    }
    // The full resource name in package:type/name form points to the missing child.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
