/*
 * Inflates the gift_normal_list_fragment layout, whose root is itself a RecyclerView, so both
 * fields refer to that same view and no child lookup is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

public final class GiftNormalListFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public GiftNormalListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftNormalListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftNormalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself instead of the parent.
    View root = inflater.inflate(R.layout.gift_normal_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This check guards the cast below and reports the failure under the name rootView.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root, so it is obtained by casting rather than by searching for a child.
    RecyclerView recyclerView = (RecyclerView) root;

    return new GiftNormalListFragmentBinding((RecyclerView) root, recyclerView);
  }
}
