/*
 * Inflates the fragment_evaluation_send_giftl layout and holds its ConstraintLayout root, a gift
 * image as a Fresco SimpleDraweeView, an included top layout bound through LayoutTopBinding, and
 * two texts for the gift name and the send action. Required children are looked up in a fixed
 * order, and each one found is kept. The first view that is absent stops inflation with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

public final class FragmentEvaluationSendGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView giftImage;

  @NonNull
  public final LayoutTopBinding topLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView sendGiftText;

  public FragmentEvaluationSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView giftImage, @NonNull LayoutTopBinding topLayout,
      @NonNull TextView giftName, @NonNull TextView sendGiftText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.topLayout = topLayout;
    this.giftName = giftName;
    this.sendGiftText = sendGiftText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the manual attach below honours the flag.
    View root = inflater.inflate(R.layout.fragment_evaluation_send_giftl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // A break leaves id on the first missing view; a full pass returns from inside the block.
    missingId: {
      id = R.id.imgGift;
      // The view with the imgGift id must be a SimpleDraweeView, or the cast throws
      // ClassCastException before the null check runs.
      SimpleDraweeView giftImage = (SimpleDraweeView) ViewBindings.findChildViewById(root, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(root, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The top area is an included layout, so it is wrapped in LayoutTopBinding and stored as
      // topLayout.
      LayoutTopBinding binding_layoutTop = LayoutTopBinding.bind(layoutTop);

      id = R.id.tvGiftName;
      TextView giftName = (TextView) ViewBindings.findChildViewById(root, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView sendGiftText = (TextView) ViewBindings.findChildViewById(root, id);
      if (sendGiftText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentEvaluationSendGiftBinding((ConstraintLayout) root, giftImage,
          binding_layoutTop, giftName, sendGiftText);
    }
    // The message names the failing id in package:type/name form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
