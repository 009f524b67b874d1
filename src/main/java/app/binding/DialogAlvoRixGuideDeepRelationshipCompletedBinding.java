/*
 * Wraps a dialog layout in a holder that exposes only its OK text view. The three-argument inflate
 * inflates the layout, attaches it when asked, and requires both a content container and the OK
 * view. It returns the holder on success and throws, naming the missing id, on failure. getRoot
 * returns the inflated ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class DialogAlvoRixGuideDeepRelationshipCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOk;

  public DialogAlvoRixGuideDeepRelationshipCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlvoRixGuideDeepRelationshipCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlvoRixGuideDeepRelationshipCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so rootView is the inflated layout root and not the parent.
    View rootView = inflater.inflate(R.layout.dialog_new_girl_guide_deep_relationship_completed, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The content container must be present for binding to succeed, though no field keeps it.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast runs before the OK lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check on tv_ok.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Only the root and the OK view reach the holder.
      return new DialogAlvoRixGuideDeepRelationshipCompletedBinding(root, tvOk);
    }
    // The failure path names whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
