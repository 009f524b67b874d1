/*
 * Wraps the action bar layout, an emoji text input plus seven action images, in one holder. Both
 * inflate overloads end in bind, so freshly inflated and already inflated trees go through the
 * same checks. bind requires eight child views in a fixed order, throws on the first missing one,
 * and otherwise returns a binding holding all eight and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.lantaren_layout_action. Besides inflate it offers bind, so an already
 * inflated view tree can be wrapped.
 */
public final class LantaRenActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmojiEditText editText;

  @NonNull
  public final ImageView ivActionCoins;

  @NonNull
  public final ImageView ivActionGame;

  @NonNull
  public final ImageView ivActionGift;

  @NonNull
  public final ImageView ivActionOption;

  @NonNull
  public final SimpleDraweeView ivActionSlots;

  @NonNull
  public final ImageView ivActionSlotsCircle;

  @NonNull
  public final ImageView ivMicButton;

  public LantaRenActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiEditText editText, @NonNull ImageView ivActionCoins,
      @NonNull ImageView ivActionGame, @NonNull ImageView ivActionGift,
      @NonNull ImageView ivActionOption, @NonNull SimpleDraweeView ivActionSlots,
      @NonNull ImageView ivActionSlotsCircle, @NonNull ImageView ivMicButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivActionCoins = ivActionCoins;
    this.ivActionGame = ivActionGame;
    this.ivActionGift = ivActionGift;
    this.ivActionOption = ivActionOption;
    this.ivActionSlots = ivActionSlots;
    this.ivActionSlotsCircle = ivActionSlotsCircle;
    this.ivMicButton = ivMicButton;
  }

  /**
   * rootView must already contain every required child and must itself be a ConstraintLayout; the
   * method searches rather than inflates, so it does not change the tree.
   */
  @NonNull
  public static LantaRenActionBinding bind(@NonNull View rootView) {
    // On a null result the code breaks out of this labeled block, leaving id set to the view that
    // was not found so the throw below can name it.
    int id;
    missingId: {
      // The field editText is bound to R.id.edit_textview, so the field name does not match the
      // id.
      id = R.id.edit_textview;
      EmojiEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_action_coins;
      ImageView ivActionCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCoins == null) {
        break missingId;
      }

      id = R.id.iv_action_game;
      ImageView ivActionGame = ViewBindings.findChildViewById(rootView, id);
      if (ivActionGame == null) {
        break missingId;
      }

      id = R.id.iv_action_gift;
      ImageView ivActionGift = ViewBindings.findChildViewById(rootView, id);
      if (ivActionGift == null) {
        break missingId;
      }

      id = R.id.iv_action_option;
      ImageView ivActionOption = ViewBindings.findChildViewById(rootView, id);
      if (ivActionOption == null) {
        break missingId;
      }

      id = R.id.iv_action_slots;
      // ivActionSlots must be a SimpleDraweeView; the generic lookup infers the type from this
      // variable, so a view of another type here fails with ClassCastException.
      SimpleDraweeView ivActionSlots = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSlots == null) {
        break missingId;
      }

      id = R.id.iv_action_slots_circle;
      ImageView ivActionSlotsCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSlotsCircle == null) {
        break missingId;
      }

      id = R.id.iv_mic_button;
      ImageView ivMicButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMicButton == null) {
        break missingId;
      }

      // Unlike the other bindings shown, this one stores every view it looks up.
      return new LantaRenActionBinding((ConstraintLayout) rootView, editText, ivActionCoins,
          ivActionGame, ivActionGift, ivActionOption, ivActionSlots, ivActionSlotsCircle,
          ivMicButton);
    }
    // For example, a missing iv_mic_button yields a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LantaRenActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.lantaren_layout_action, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookups as externally supplied views, so a malformed
    // layout fails the same way on both paths.
    return bind(root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
