/*
 * Inflates the mic queue fragment layout and keeps a height-capped list and a reviewed text view.
 * The full inflate overload looks up both IDs in order inside a labeled block and throws a
 * NullPointerException naming the first one absent. The single-argument overload passes no parent
 * and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import com.obvovik.app.view.recyclerview.MaxHeightRecyclerView;
import androidx.viewbinding.ViewBindings;

public final class LantaRenMicQueueFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.recyclerview. It is a MaxHeightRecyclerView, so a plain RecyclerView under
   * that ID would fail the assignment cast.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView reviewedText;

  public LantaRenMicQueueFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView reviewedText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewedText = reviewedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenMicQueueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenMicQueueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fragment_voice_room_mic_queue even though the class name differs.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_room_mic_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.recyclerview;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found under R.id.tv_reviewed; it is checked after the list, so a layout lacking both
      // reports recyclerview.
      id = R.id.tv_reviewed;
      TextView reviewedText = ViewBindings.findChildViewById(root, id);
      if (reviewedText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LantaRenMicQueueFragmentBinding((LinearLayout) root, recyclerView,
          reviewedText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
