/*
 * Inflates the dialog_receptionist_reward layout and holds its two point text views. inflate
 * requires imgRewardLight, then tvPoint and tvPointNum, under the root, in that order. The first
 * missing id becomes a NullPointerException carrying its resource name. The root serves as
 * linContent and is cast rather than looked up.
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

public final class DialogReceptionistRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointNum;

  public DialogReceptionistRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPoint, @NonNull TextView tvPointNum) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvPointNum = tvPointNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceptionistRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceptionistRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-based layout params come from this call; attaching to parent happens only on request
    // and requires parent to be non-null.
    View rootView = inflater.inflate(R.layout.dialog_receptionist_reward, parent, false);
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

      // linContent is the root view itself, since findChildViewById searches only descendants and
      // could not return it.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogReceptionistRewardBinding((ConstraintLayout) rootView, tvPoint, tvPointNum);
    }
    // For example, with imgRewardLight missing, the message names imgRewardLight and neither text
    // view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
