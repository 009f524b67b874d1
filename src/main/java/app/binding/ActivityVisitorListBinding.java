/*
 * Inflates the activity_visitor_list layout, whose root is a LinearLayout, and holds its list and
 * swipe-refresh views. Both inflate overloads share one path: inflate detached, attach when asked,
 * then find visit_root, visitor_recyclerview and visitor_swipe_refresh_layout in that order. The
 * first id not found is reported by its resource name in a NullPointerException. visit_root must
 * be present but is not stored in any field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityVisitorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView visitorRecyclerview;

  @NonNull
  public final SwipeRefreshLayout visitorSwipeRefreshLayout;

  public ActivityVisitorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView visitorRecyclerview,
      @NonNull SwipeRefreshLayout visitorSwipeRefreshLayout) {
    this.rootView = rootView;
    this.visitorRecyclerview = visitorRecyclerview;
    this.visitorSwipeRefreshLayout = visitorSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here; adding the view to it is the
    // separate step that follows.
    View rootView = inflater.inflate(R.layout.activity_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below the root, so visit_root must be a descendant and cannot
      // be the root view itself.
      id = R.id.visit_root;
      FrameLayout visitRoot = ViewBindings.findChildViewById(rootView, id);
      if (visitRoot == null) {
        break missingId;
      }

      id = R.id.visitor_recyclerview;
      RecyclerView visitorRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (visitorRecyclerview == null) {
        break missingId;
      }

      id = R.id.visitor_swipe_refresh_layout;
      SwipeRefreshLayout visitorSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVisitorListBinding((LinearLayout) rootView, visitorRecyclerview,
          visitorSwipeRefreshLayout);
    }
    // Reports the first id that failed; for example, with visitor_recyclerview absent, the
    // swipe-refresh lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
