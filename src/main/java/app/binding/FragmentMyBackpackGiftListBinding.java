/*
 * Inflates the fragment_my_backpack_gift_list layout and keeps its gift RecyclerView. inflate
 * finds gift_recycler_view and then layoutEmpty under the FrameLayout root. It throws a
 * NullPointerException naming whichever of the two is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyBackpackGiftListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  public FragmentMyBackpackGiftListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView giftRecyclerView) {
    this.rootView = rootView;
    this.giftRecyclerView = giftRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBackpackGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBackpackGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the view afterward and
    // needs a non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_my_backpack_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gift_recycler_view;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      // layoutEmpty is an included layout: it must exist and is handed to
      // IncludeLayoutEmptyBinding.bind, but the holder keeps only the recycler view.
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      IncludeLayoutEmptyBinding.bind(layoutEmpty);

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMyBackpackGiftListBinding((FrameLayout) rootView, giftRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
