/*
 * Inflates the gift dialog layout and holds its avatar, name, tab indicator, send button and
 * pager. The full inflate overload checks seven IDs in a fixed order inside a labeled block, and
 * the first one not found ends the block. The method then throws a NullPointerException naming
 * that ID. The single-argument overload is the same call with no parent and no attach.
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
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.obvovik.amo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.viewbinding.ViewBindings;

public final class ChatGiftDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A drawee image view found under R.id.imgAvatar.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  /**
   * Tab indicator found under R.id.tab_layout; despite the ID, it is a MagicIndicator, not a tab
   * layout class.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView nameText;

  /**
   * Found under R.id.tvSendGift; it is a QMUIButton even though the ID has a text view prefix.
   */
  @NonNull
  public final QMUIButton sendGiftButton;

  @NonNull
  public final ViewPager viewPager;

  public ChatGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull MagicIndicator tabIndicator,
      @NonNull TextView nameText, @NonNull QMUIButton sendGiftButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.tabIndicator = tabIndicator;
    this.nameText = nameText;
    this.sendGiftButton = sendGiftButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.chat_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Requires a descendant with ID gift_dialog_root. The stored rootView is the cast inflated
      // root, not this view.
      id = R.id.gift_dialog_root;
      ConstraintLayout giftDialogRoot = ViewBindings.findChildViewById(root, id);
      if (giftDialogRoot == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(root, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(root, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      QMUIButton sendGiftButton = ViewBindings.findChildViewById(root, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all seven IDs are found.
      return new ChatGiftDialogBinding((ConstraintLayout) root, avatarImage, tabIndicator,
          nameText, sendGiftButton, viewPager);
    }
    // Only reached through a break, with id holding the first ID that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
