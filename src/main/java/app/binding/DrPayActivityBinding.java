/*
 * Inflates the activity_dr_pay2 layout and holds a toolbar, gift image, gift text views, a
 * change-text row and a dotted-line text view. The full inflate overload checks twelve IDs in a
 * fixed order inside a labeled block and stores seven of those views along with the root. The
 * first ID not found breaks out of the block, and a NullPointerException names it. The
 * single-argument overload inflates with no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.tencent.qgame.animplayer.AnimView;
import com.obvovik.amo.R;
import com.obvovik.app.view.text.DottedLineTextView;
import com.obvovik.app.view.textview.StrokeTextView;
import androidx.viewbinding.ViewBindings;

public final class DrPayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.etHeartText; it is a DottedLineTextView, not an edit field, despite the
   * prefix.
   */
  @NonNull
  public final DottedLineTextView heartText;

  /**
   * Found under R.id.imgChangeText but typed as a LinearLayout, not an image.
   */
  @NonNull
  public final LinearLayout changeTextLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView giftStatusText;

  public DrPayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DottedLineTextView heartText, @NonNull LinearLayout changeTextLayout,
      @NonNull ImageView giftImage, @NonNull Toolbar toolbar, @NonNull TextView continueText,
      @NonNull TextView giftNameText, @NonNull TextView giftStatusText) {
    this.rootView = rootView;
    this.heartText = heartText;
    this.changeTextLayout = changeTextLayout;
    this.giftImage = giftImage;
    this.toolbar = toolbar;
    this.continueText = continueText;
    this.giftNameText = giftNameText;
    this.giftStatusText = giftStatusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_dr_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.etHeartText;
      DottedLineTextView heartText = ViewBindings.findChildViewById(root, id);
      if (heartText == null) {
        break missingId;
      }

      id = R.id.imgChangeText;
      LinearLayout changeTextLayout = ViewBindings.findChildViewById(root, id);
      if (changeTextLayout == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView giftImage = ViewBindings.findChildViewById(root, id);
      if (giftImage == null) {
        break missingId;
      }

      // These IDs name StrokeTextViews despite the iv prefix. The generic lookup's result is cast
      // on assignment, so a view of another type here throws ClassCastException.
      id = R.id.iv_title1;
      StrokeTextView ivTitle1 = ViewBindings.findChildViewById(root, id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      StrokeTextView ivTitle2 = ViewBindings.findChildViewById(root, id);
      if (ivTitle2 == null) {
        break missingId;
      }

      // AppCompatTextView, so a plain TextView under this ID would fail the assignment cast.
      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView continueText = ViewBindings.findChildViewById(root, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView giftNameText = ViewBindings.findChildViewById(root, id);
      if (giftNameText == null) {
        break missingId;
      }

      id = R.id.tvGiftStatus;
      TextView giftStatusText = ViewBindings.findChildViewById(root, id);
      if (giftStatusText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      AppCompatTextView tvRefresh = ViewBindings.findChildViewById(root, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Last required check; a missing earlier view is always reported first, because the block
      // breaks at the first failure.
      id = R.id.vap_view;
      AnimView vapView = ViewBindings.findChildViewById(root, id);
      if (vapView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DrPayActivityBinding((ConstraintLayout) root, heartText, changeTextLayout,
          giftImage, toolbar, continueText, giftNameText, giftStatusText);
    }
    // Only reached through a break; id holds the resource that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
