/*
 * Wraps the likes list layout in a holder that exposes its empty state panel, two Group helpers,
 * the list with its swipe refresh wrapper, and the title and count texts. The three-argument
 * inflate inflates the layout and optionally attaches it. It then checks fourteen children in a
 * fixed order, throwing at the first missing one. Only nine child views and the root go into the
 * holder. getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;
import com.obvovik.app.widget.textview.GradientTextView;

public final class FragmentLikesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final Group groupAmo;

  @NonNull
  public final Group groupCupi;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A project-specific text view type, found by the same generic lookup as the plain TextViews.
   */
  @NonNull
  public final GradientTextView tvNum;

  @NonNull
  public final TextView tvSeeWhoLikeMe;

  @NonNull
  public final TextView tvSwipe;

  @NonNull
  public final TextView tvTitleAmo;

  public FragmentLikesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull Group groupAmo, @NonNull Group groupCupi,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull GradientTextView tvNum, @NonNull TextView tvSeeWhoLikeMe, @NonNull TextView tvSwipe,
      @NonNull TextView tvTitleAmo) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.groupAmo = groupAmo;
    this.groupCupi = groupCupi;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tvNum = tvNum;
    this.tvSeeWhoLikeMe = tvSeeWhoLikeMe;
    this.tvSwipe = tvSwipe;
    this.tvTitleAmo = tvTitleAmo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation, and attachment happens
    // separately.
    View rootView = inflater.inflate(R.layout.fragment_likes, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each break leaves id holding the first view that was missing, which the code after the block
    // reports.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      // Cast right after the first lookup, so a root of another type throws ClassCastException
      // before the remaining children are checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The title container is required for success but is not kept in the holder.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.groupAmo;
      Group groupAmo = ViewBindings.findChildViewById(rootView, id);
      if (groupAmo == null) {
        break missingId;
      }

      id = R.id.groupCupi;
      Group groupCupi = ViewBindings.findChildViewById(rootView, id);
      if (groupCupi == null) {
        break missingId;
      }

      // The line and empty state images are checked but not exposed.
      id = R.id.imgAmoLine;
      ImageView imgAmoLine = ViewBindings.findChildViewById(rootView, id);
      if (imgAmoLine == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The refresh wrapper is checked after the list, so the error names rvList first when both
      // are absent.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The empty state text is required like the other views but does not appear among the
      // fields.
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // The lookup's generic return takes the declared type, so a view of another class under this
      // id would throw ClassCastException at this assignment.
      GradientTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSeeWhoLikeMe;
      TextView tvSeeWhoLikeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeWhoLikeMe == null) {
        break missingId;
      }

      id = R.id.tvSwipe;
      TextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      id = R.id.tvTitleAmo;
      TextView tvTitleAmo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmo == null) {
        break missingId;
      }

      // Final required view; reaching the return means all fourteen lookups succeeded.
      id = R.id.tvTitlePlaceholder;
      TextView tvTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast root is passed as
      // rootView.
      return new FragmentLikesBinding(clRoot, clEmpty, groupAmo, groupCupi,
          rvList, swipeRefresh, tvNum, tvSeeWhoLikeMe, tvSwipe, tvTitleAmo);
    }
    // Only runs after a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
