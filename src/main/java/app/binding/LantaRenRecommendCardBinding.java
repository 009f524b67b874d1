/*
 * Gives typed access to the views of the voice room recommend card dialog layout. Either inflate
 * overload loads R.layout.dialog_voice_room_recommend_card, optionally attaches it, then looks up
 * eight child ids in order. If all are present it returns a binding whose root is the inflated
 * FrameLayout; otherwise it throws NullPointerException naming the first missing id. Fields are
 * final and set only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvovik.amo.R;

public final class LantaRenRecommendCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * clRoot is a child ConstraintLayout inside the FrameLayout root, not the root itself; getRoot
   * returns rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public LantaRenRecommendCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull TextView tvAccept, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvAccept = tvAccept;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view; when attachToParent
    // is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.dialog_voice_room_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(root, id);
      if (clRoot == null) {
        break missingId;
      }

      // flAvatarContainer is required but not kept in a field; the ivAvatar looked up next is
      // searched from root, not from this container.
      id = R.id.flAvatarContainer;
      FrameLayout flAvatarContainer = ViewBindings.findChildViewById(root, id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(root, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(root, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Seven of the eight found views are passed on; the cast needs the layout root to be a
      // FrameLayout or ClassCastException is thrown.
      return new LantaRenRecommendCardBinding((FrameLayout) root, clRoot, ivAvatar, ivClose,
          tvAccept, tvMessage, tvName, tvTitle);
    }
    // Translates the last assigned id into its resource name so the message names the view, such
    // as ivClose when that lookup is the first to fail.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
