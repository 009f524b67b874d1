/*
 * Inflates the dialog_chat_intimacy_info layout into a FrameLayout root and holds nine of its
 * children as final fields. These are two avatar images, two FrameLayouts, a ProgressBar and four
 * text views. The static inflate methods do all the work: they build the tree, optionally attach
 * it and then look up twelve child ids in sequence. The constructor runs only if every lookup
 * returns a view; otherwise the first failing id is turned into a readable resource name and
 * thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class IntimacyInfoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLeftAvatar;

  @NonNull
  public final SimpleDraweeView ivRightAvatar;

  @NonNull
  public final FrameLayout man;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final FrameLayout women;

  /**
   * The parameter order must match the argument order at the single call in inflate, because
   * several parameters share a type and a swap would still compile.
   */
  public IntimacyInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivLeftAvatar, @NonNull SimpleDraweeView ivRightAvatar,
      @NonNull FrameLayout man, @NonNull ProgressBar pbProgress, @NonNull TextView tvContinue,
      @NonNull TextView tvCurrent, @NonNull TextView tvProgress, @NonNull TextView tvTarget,
      @NonNull FrameLayout women) {
    this.rootView = rootView;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.man = man;
    this.pbProgress = pbProgress;
    this.tvContinue = tvContinue;
    this.tvCurrent = tvCurrent;
    this.tvProgress = tvProgress;
    this.tvTarget = tvTarget;
    this.women = women;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntimacyInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes null and false, so it never reaches the addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntimacyInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the lookups below run on this root alone; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_chat_intimacy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // All twelve ids must resolve, including imgBg, ll_current and ll_title, which are checked but
    // not passed to the constructor.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      SimpleDraweeView ivLeftAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      SimpleDraweeView ivRightAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llTitle == null) {
        break missingId;
      }

      // man and women are cast to FrameLayout, so changing either element's type in the layout
      // causes a ClassCastException here before any null check.
      id = R.id.man;
      FrameLayout man = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (man == null) {
        break missingId;
      }

      // pb_progress must be a ProgressBar or a subclass of one, because findChildViewById returns
      // a plain View and the cast narrows it.
      id = R.id.pb_progress;
      ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.women;
      FrameLayout women = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (women == null) {
        break missingId;
      }

      // The ten arguments follow the constructor's order: root first, then the nine stored
      // children.
      return new IntimacyInfoDialogBinding((FrameLayout) root, ivLeftAvatar, ivRightAvatar, man,
          pbProgress, tvContinue, tvCurrent, tvProgress, tvTarget, women);
    }
    // For example, if tv_target alone is missing, every earlier lookup succeeds and id holds
    // R.id.tv_target, so the message ends with id/tv_target.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
