/*
 * Inflates the lanling_normal_dialog2 layout and keeps its title, subtitle, second title, content
 * text, image views, background container and payload list. The full inflate overload checks nine
 * IDs in a fixed order inside a labeled block, and each view found is stored in a field. The first
 * missing ID breaks out, and a NullPointerException names it. The root is cast partway through the
 * lookups. The single-argument overload inflates with no parent and no attach.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class LanlingNormalDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * Found under R.id.background_layout; it is a QMUIConstraintLayout, distinct from the root
   * ConstraintLayout.
   */
  @NonNull
  public final QMUIConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contentText;

  /**
   * List view found under R.id.payloads_list.
   */
  @NonNull
  public final RecyclerView payloadsList;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView titleText;

  public LanlingNormalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImage, @NonNull ImageView backgroundImg,
      @NonNull QMUIConstraintLayout backgroundLayout, @NonNull ImageView close,
      @NonNull TextView contentText, @NonNull RecyclerView payloadsList,
      @NonNull TextView subTitleText, @NonNull TextView title2Text, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.backgroundImg = backgroundImg;
    this.backgroundLayout = backgroundLayout;
    this.close = close;
    this.contentText = contentText;
    this.payloadsList = payloadsList;
    this.subTitleText = subTitleText;
    this.title2Text = title2Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanlingNormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanlingNormalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.lanling_normal_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // This ID comes from a different R class than the layout's own. The lookup only matches if
      // the layout's view carries that same ID value.
      id = com.ss.bytertc.R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(root, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(root, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.background_layout;
      QMUIConstraintLayout backgroundLayout = ViewBindings.findChildViewById(root, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(root, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.payloads_list;
      RecyclerView payloadsList = ViewBindings.findChildViewById(root, id);
      if (payloadsList == null) {
        break missingId;
      }

      // Cast after six lookups succeed, so a root of the wrong type throws ClassCastException only
      // then. The remaining three IDs are checked after the cast.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.sub_title_text;
      TextView subTitleText = ViewBindings.findChildViewById(root, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title2_text;
      TextView title2Text = ViewBindings.findChildViewById(root, id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // All nine views are passed in field order.
      return new LanlingNormalDialogBinding(rootLayout, actionImage, backgroundImg,
          backgroundLayout, close, contentText, payloadsList, subTitleText, title2Text, titleText);
    }
    // Only reached through a break; the failing ID is turned into its resource name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
