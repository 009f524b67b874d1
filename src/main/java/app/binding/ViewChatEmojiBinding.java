/*
 * Binds the view_chat_emoji layout, a RelativeLayout root that contains a ViewPagerCompat for
 * emoji pages. Unlike the other bindings, inflation and lookup are split: inflate creates the view
 * and hands it to bind, which can also wrap a view that already exists. bind throws a
 * NullPointerException naming the pager id if the pager is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;
import com.obvovik.base.view.ViewPagerCompat;

public final class ViewChatEmojiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPagerCompat emojiViewPager;

  public ViewChatEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPagerCompat emojiViewPager) {
    this.rootView = rootView;
    this.emojiViewPager = emojiViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind then casts; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.view_chat_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches only the views below rootView, so it accepts any view tree whose root is a
   * RelativeLayout that contains the pager id.
   */
  @NonNull
  public static ViewChatEmojiBinding bind(@NonNull View rootView) {
    // A missing child leaves its id for the error.
    int id;
    // A break reaches the throw with id on the pager; otherwise the return inside the block is
    // taken.
    missingId: {
      id = R.id.chat_emoji_view_pager;
      ViewPagerCompat emojiViewPager = (ViewPagerCompat) ViewBindings.findChildViewById(rootView, id);
      if (emojiViewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, or ClassCastException is thrown.
      return new ViewChatEmojiBinding((RelativeLayout) rootView, emojiViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
