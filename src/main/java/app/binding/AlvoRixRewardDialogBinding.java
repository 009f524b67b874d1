/*
 * Inflates the new_girl_reward_dialog layout and exposes its close button, title, description and
 * continue views. inflate finds imgClose, linContent and the three text views under the root in
 * order and takes relContent as the root itself. Each missing id aborts with a
 * NullPointerException naming it. linContent must exist but is not kept, so the constructor
 * receives only the root and four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import com.obvovik.app.view.text.BoldTextView;
import androidx.viewbinding.ViewBindings;

public final class AlvoRixRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final BoldTextView tvContinue;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final BoldTextView tvTitle;

  public AlvoRixRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull BoldTextView tvContinue, @NonNull TextView tvDesc2,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvContinue = tvContinue;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvoRixRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlvoRixRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false supplies layout params; attaching is a separate,
    // optional step that requires a non-null parent.
    View rootView = inflater.inflate(R.layout.new_girl_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This linContent is a LinearLayout found below the root and must exist, though no field
      // keeps it.
      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      // relContent is the root itself, taken by cast rather than lookup because the root is not
      // among its own descendants.
      ConstraintLayout relContent = (ConstraintLayout) rootView;

      id = R.id.tvContinue;
      // The lookup result is cast by assignment, so a view with this id but of another class
      // causes ClassCastException rather than the missing-view error.
      BoldTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new AlvoRixRewardDialogBinding((ConstraintLayout) rootView, imgClose, tvContinue,
          tvDesc2, tvTitle);
    }
    // Reports the first id that failed; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
