/*
 * Inflates the server push list screen, requiring a recycler view and an included toolbar, and
 * keeps the recycler view under a RelativeLayout root. The full inflate checks both children in
 * order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServerPushListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  public ServerPushListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ServerPushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent is used only by the optional
    // addView.
    View root = inflater.inflate(R.layout.activity_server_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A null lookup breaks out of this block with id naming the missing view; recyclerview is
    // checked before toolbar.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(root, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is an included layout handled by its
      // own binding class.
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // Validates the included toolbar layout; the binding itself is not kept.
      IncludeToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout or this cast throws ClassCastException; only
      // recyclerview is kept.
      return new ServerPushListBinding((RelativeLayout) root, recyclerview);
    }
    // The failing id becomes a full resource name, for example package:id/toolbar, in the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
