/*
 * Inflates the guild reward dialog layout and holds its title, point count and receive text views.
 * The full inflate overload checks four IDs inside a labeled block. The root is cast partway
 * through, and a NullPointerException names the first ID not found. The single-argument overload
 * inflates with no parent and no attach.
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

public final class GuildRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.tvPointNum.
   */
  @NonNull
  public final TextView pointNumText;

  @NonNull
  public final TextView receiveText;

  @NonNull
  public final TextView titleText;

  public GuildRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointNumText, @NonNull TextView receiveText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pointNumText = pointNumText;
    this.receiveText = receiveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuildRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuildRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_guild_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Required but checked only for presence. If absent, the exception names imgRewardLight
      // before the root's type is ever checked.
      id = R.id.imgRewardLight;
      ImageView imgRewardLight = ViewBindings.findChildViewById(root, id);
      if (imgRewardLight == null) {
        break missingId;
      }

      // Cast after the first lookup, so a wrong root type raises ClassCastException only once
      // imgRewardLight has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.tvPointNum;
      TextView pointNumText = ViewBindings.findChildViewById(root, id);
      if (pointNumText == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView receiveText = ViewBindings.findChildViewById(root, id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The root passed in is the variable cast earlier, not a second cast.
      return new GuildRewardDialogBinding(rootLayout, pointNumText, receiveText,
          titleText);
    }
    // id holds the last ID tried, which is the one that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
