/*
 * Inflates the dialog_chat_deep_relationship_l1_intercept layout and holds its avatar image and
 * two action text views. inflate checks iv_avatar, iv_bg, tv_action_continue and tv_action_exit
 * under the root in that order. It throws a NullPointerException naming the first id it cannot
 * find, so a holder is built only once all four are present. iv_bg is required but not stored.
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

import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogChatDeepRelationshipL1InterceptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the iv_avatar id; the field name drops the iv_ prefix, so error messages use
   * iv_avatar.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView tvActionContinue;

  @NonNull
  public final TextView tvActionExit;

  public DialogChatDeepRelationshipL1InterceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView tvActionContinue,
      @NonNull TextView tvActionExit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvActionContinue = tvActionContinue;
    this.tvActionExit = tvActionExit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatDeepRelationshipL1InterceptBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatDeepRelationshipL1InterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.dialog_chat_deep_relationship_l1_intercept, parent, false
        );
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The background image must exist for inflate to succeed, but no field holds it.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_action_continue;
      TextView tvActionContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvActionContinue == null) {
        break missingId;
      }

      id = R.id.tv_action_exit;
      TextView tvActionExit = ViewBindings.findChildViewById(rootView, id);
      if (tvActionExit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogChatDeepRelationshipL1InterceptBinding((ConstraintLayout) rootView, avatar,
          tvActionContinue, tvActionExit);
    }
    // getResourceName turns the failed id into a package:id/name string; for example, a missing
    // exit action ends in :id/tv_action_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
