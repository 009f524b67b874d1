/*
 * Wraps the launch screen layout in a holder of typed view references. The one-argument inflate
 * passes a null parent and no attachment to the three-argument inflate. That method inflates the
 * layout, attaches it if asked, then checks the icon child and builds the holder. The rootView and
 * root fields both hold the same inflated ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  public ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the result is the inflated view itself and not the parent;
    // attaching, when asked, happens on the next lines.
    View rootView = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the code
    // after the block can report which view was absent.
    missingId: {
      id = com.ss.bytertc.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      // The same ConstraintLayout fills both the rootView and root slots.
      return new ActivityLaunchBinding(root, icon, root);
    }
    // Reached only after a null lookup; turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
