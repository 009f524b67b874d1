/*
 * Inflates the payment screen layout and builds a holder with the dotted heart text, change-text
 * row, gift image, toolbar and three text views. Inflation always goes through the three-argument
 * inflate. It checks ten child views in a fixed order but stores only seven, plus the root. Any
 * null lookup stops the sequence and raises an exception that names the missing id. getRoot
 * returns the root view that was stored at construction.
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

import com.tencent.qgame.animplayer.AnimView;
import com.obvovik.amo.R;
import com.obvovik.app.view.text.DottedLineTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrPayActivityBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DottedLineTextView etHeartText;

  @NonNull
  public final LinearLayout imgChangeText;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftStatus;

  public DrPayActivityBinding2(@NonNull ConstraintLayout rootView,
      @NonNull DottedLineTextView etHeartText, @NonNull LinearLayout imgChangeText,
      @NonNull ImageView imgGift, @NonNull Toolbar toolbar,
      @NonNull TextView tvContinue, @NonNull TextView tvGift, @NonNull TextView tvGiftStatus) {
    this.rootView = rootView;
    this.etHeartText = etHeartText;
    this.imgChangeText = imgChangeText;
    this.imgGift = imgGift;
    this.toolbar = toolbar;
    this.tvContinue = tvContinue;
    this.tvGift = tvGift;
    this.tvGiftStatus = tvGiftStatus;
  }

  @NonNull
  public static DrPayActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrPayActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view, which the final cast relies
    // on; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_dr_pay, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup sets id before searching, so on a break id always names the view that was not
    // found.
    missingId: {
      id = R.id.etHeartText;
      DottedLineTextView etHeartText = ViewBindings.findChildViewById(root, id);
      if (etHeartText == null) {
        break missingId;
      }

      id = R.id.imgChangeText;
      LinearLayout imgChangeText = ViewBindings.findChildViewById(root, id);
      if (imgChangeText == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(root, id);
      if (imgGift == null) {
        break missingId;
      }

      // tips, tvRefresh and vapView are required to exist but are not handed to the constructor,
      // so callers cannot reach them through this binding.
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
      TextView tvContinue = ViewBindings.findChildViewById(root, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The id for tvGift is R.id.tv_gift, while its neighbours use camel-case ids; the field name
      // does not match the id spelling.
      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(root, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftStatus;
      TextView tvGiftStatus = ViewBindings.findChildViewById(root, id);
      if (tvGiftStatus == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      AppCompatTextView tvRefresh = ViewBindings.findChildViewById(root, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.vap_view;
      AnimView vapView = ViewBindings.findChildViewById(root, id);
      if (vapView == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, not the lookup order; root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new DrPayActivityBinding2((ConstraintLayout) root, etHeartText, imgChangeText,
          imgGift, toolbar, tvContinue, tvGift, tvGiftStatus);
    }
    // The message names the first failing id; for example, a missing vap_view yields its full name
    // in the form package:id/vap_view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
