/*
 * Inflates the item_temp_tag layout, whose root is a single EmojiTextView, and exposes it both as
 * rootView and as text. No child lookups are needed, so inflate only inflates, optionally attaches
 * and casts.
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

public final class ItemTempTagBinding implements ViewBinding {
  @NonNull
  public final EmojiTextView rootView;

  @NonNull
  public final EmojiTextView text;

  public ItemTempTagBinding(@NonNull EmojiTextView rootView, @NonNull EmojiTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is the separate step below and needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.item_temp_tag, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so text and rootView hold the same object; a root of
    // another class throws ClassCastException.
    EmojiTextView text = (EmojiTextView) rootView;

    return new ItemTempTagBinding((EmojiTextView) rootView, text);
  }
}
