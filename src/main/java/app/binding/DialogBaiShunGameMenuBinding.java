/*
 * Inflates the dialog_bai_shun_game_menu layout and keeps its ConstraintLayout root, a close icon,
 * a progress bar and a list. A title text is also required, but it is only checked and not stored.
 * Lookups run in a fixed order, and the first one that returns null aborts with a
 * NullPointerException naming that id, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class DialogBaiShunGameMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogBaiShunGameMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaiShunGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaiShunGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root instead of the
    // parent; attaching follows by hand when the flag is set.
    View root = inflater.inflate(R.layout.dialog_bai_shun_game_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // Breaking out leaves id pointing at the absent view; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle has to be present for inflation to pass, but the binding exposes no field for it.
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogBaiShunGameMenuBinding((ConstraintLayout) root, closeIcon, progressBar,
          recyclerView);
    }
    // The resource name in package:type/name form identifies which required view was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
