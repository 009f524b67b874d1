/*
 * Binds a layout whose top element is itself an EmojiTextView, so no child lookups happen and both
 * fields refer to the one inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

public final class UserTagBinding implements ViewBinding {
  @NonNull
  public final EmojiTextView rootView;

  @NonNull
  public final EmojiTextView tagText;

  public UserTagBinding(@NonNull EmojiTextView rootView, @NonNull EmojiTextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the EmojiTextView itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.amo_item_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an EmojiTextView; tagText and
    // rootView end up as the same object.
    EmojiTextView tagText = (EmojiTextView) root;

    return new UserTagBinding((EmojiTextView) root, tagText);
  }
}
