/*
 * Inflates the item_privacy_media_album tile and keeps its root and eleven children found by id:
 * eight images (cover, marks and tags) and three labels. The three-argument inflate builds the
 * view and optionally adds it to a parent. The private constructor looks up every child once, so
 * callers set them through the fields without searching the tree again. A field stays null when
 * the layout has no view with its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

/** One private album tile: the cover, its marks (video, selected, pending, refused) and its labels (views, locked, seen). */
public final class SelroViaDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  public final ImageView ivCover;
  public final ImageView ivVideoIcon;
  public final ImageView ivSelectedMask;
  public final ImageView ivSelected;
  public final ImageView ivPending;
  public final ImageView ivRefuse;
  public final ImageView ivRefuseTag;
  public final ImageView ivNormalTag;
  public final TextView tvViewCount;
  public final TextView tvLocked;
  public final TextView tvSeeStatus;

  /**
   * Every lookup searches the whole subtree of root. Nothing checks that a view was found.
   */
  private SelroViaDetailBinding(@NonNull View root) {
    rootView = root;
    ivCover = root.findViewById(R.id.iv_cover);
    ivVideoIcon = root.findViewById(R.id.iv_video_icon);
    ivSelectedMask = root.findViewById(R.id.iv_selected_mask);
    ivSelected = root.findViewById(R.id.iv_selected);
    ivPending = root.findViewById(R.id.iv_pending);
    ivRefuse = root.findViewById(R.id.iv_refuse);
    ivRefuseTag = root.findViewById(R.id.iv_refuse_tag);
    ivNormalTag = root.findViewById(R.id.iv_normal_tag);
    tvViewCount = root.findViewById(R.id.tv_view_count);
    tvLocked = root.findViewById(R.id.tv_locked);
    tvSeeStatus = root.findViewById(R.id.tv_see_status);
  }

  @NonNull
  public static SelroViaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the parent supply the root's layout parameters,
    // so the tile keeps the sizes its layout asks for when it is added later.
    View root = inflater.inflate(R.layout.item_privacy_media_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SelroViaDetailBinding(root);
  }

  @NonNull
  public static SelroViaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters until something adds it.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
