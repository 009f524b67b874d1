/*
 * Inflates the conversation fragment layout and requires a descendant with id flRoot before
 * wrapping the layout root, which is the only view kept. If flRoot is absent, inflate throws a
 * NullPointerException naming that resource instead of returning a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentConversationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      FrameLayout flRoot = (FrameLayout) ViewBindings.findChildViewById(root, R.id.flRoot);
      if (flRoot == null) {
        id = R.id.flRoot;
        break missingId;
      }
      // The cast assumes the layout root is a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentConversationBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
