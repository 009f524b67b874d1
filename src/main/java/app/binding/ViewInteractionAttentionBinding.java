/*
 * Inflates the view_interaction_attention layout and exposes its avatar, close, follow and reply
 * images plus its title and scrolling content text. inflate looks up seven ids under the root in a
 * fixed order, starting with the fl_avatar frame, which must exist but is not stored. The first id
 * it cannot find ends the run with a NullPointerException naming it. Only after all seven are
 * found does it pass the root and six views to the constructor.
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
import com.obvovik.amo.R;
import com.obvovik.app.widget.textview.MarqueeTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class ViewInteractionAttentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the iv_avatar id; the field name drops the iv_ prefix, so error messages show
   * iv_avatar.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFollowHer;

  @NonNull
  public final ImageView ivPoliteReply;

  /**
   * Typed as MarqueeTextView, so the tv_content view in this layout must be of that class or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ViewInteractionAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView ivClose, @NonNull ImageView ivFollowHer,
      @NonNull ImageView ivPoliteReply, @NonNull MarqueeTextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivClose = ivClose;
    this.ivFollowHer = ivFollowHer;
    this.ivPoliteReply = ivPoliteReply;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInteractionAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInteractionAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-based layout params; a true
    // attachToParent adds it next and needs a non-null parent.
    View rootView = inflater.inflate(R.layout.view_interaction_attention, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The avatar frame is only checked for presence; if it is missing, none of the six stored
      // views are looked up.
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_follow_her;
      ImageView ivFollowHer = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowHer == null) {
        break missingId;
      }

      id = R.id.iv_polite_reply;
      ImageView ivPoliteReply = ViewBindings.findChildViewById(rootView, id);
      if (ivPoliteReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MarqueeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all seven ids resolved.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewInteractionAttentionBinding((ConstraintLayout) rootView, avatar, ivClose,
          ivFollowHer, ivPoliteReply, tvContent, tvTitle);
    }
    // id holds the failed lookup's value; for example, a missing polite-reply image gives a
    // message ending in :id/iv_polite_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
