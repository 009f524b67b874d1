/*
 * Inflates the item_voice_room_bubble_menu layout and binds its ImageView and ProgressBar to final
 * fields under a ConstraintLayout root. inflate builds the tree, attaches it on request and looks
 * up both children before constructing. The first missing child causes a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class LantaRenBubbleMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView styleImage;

  /**
   * The constructor takes styleImage before progressBar, while the fields are declared in the
   * reverse order; callers must follow the parameter order.
   */
  public LantaRenBubbleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView styleImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.styleImage = styleImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenBubbleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenBubbleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_room_bubble_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The view with id iv_style is the one stored in the styleImage field.
      id = R.id.iv_style;
      ImageView ivStyle = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: root, then the iv_style view, then the
      // progress bar.
      return new LantaRenBubbleMenuBinding((ConstraintLayout) root, ivStyle, progressBar);
    }
    // Reached only when a lookup returned null, with id still set to that lookup's id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
