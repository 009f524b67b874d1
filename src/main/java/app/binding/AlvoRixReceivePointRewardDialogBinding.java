/*
 * Inflates the new_girl_receive_point_reward_dialog layout and keeps references to its three text
 * views. inflate first checks imgRewardLight and ivMoney, then the three text views. Any id it
 * cannot find under the root stops the run with a NullPointerException naming that id. Only the
 * root and the three text views reach the constructor; the two image views are checked for
 * presence only.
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
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class AlvoRixReceivePointRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvReceive;

  public AlvoRixReceivePointRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPoint, @NonNull TextView tvPointNum, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvPointNum = tvPointNum;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvoRixReceivePointRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlvoRixReceivePointRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the view being attached; a true attachToParent then
    // adds it, which needs a non-null parent.
    View rootView = inflater.inflate(R.layout.new_girl_receive_point_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgRewardLight;
      ImageView imgRewardLight = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardLight == null) {
        break missingId;
      }

      id = R.id.ivMoney;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      // linContent has no lookup because it is the root itself, which findChildViewById would not
      // return since it searches only descendants.
      ConstraintLayout linContent = (ConstraintLayout) rootView;

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointNum;
      TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all five ids resolved.
      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      return new AlvoRixReceivePointRewardDialogBinding((ConstraintLayout) rootView, tvPoint,
          tvPointNum, tvReceive);
    }
    // Names the first failing id; for example, with tvPointNum missing, the message ends in
    // :id/tvPointNum and tvReceive is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
