/*
 * Inflates one gift item layout and binds four required descendants (ids gift_image, gift_title,
 * tvPrice, viewMask) to fields beside the ConstraintLayout root. Lookups run in order, and the
 * first missing one is reported by resource name through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView giftImage;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final TextView price;

  /**
   * Typed as a plain View, so a view of any type under id viewMask satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  public GiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView giftImage, @NonNull TextView giftTitle, @NonNull TextView price,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftTitle = giftTitle;
    this.price = price;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      SimpleDraweeView giftImage = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.gift_image);
      if (giftImage == null) {
        id = R.id.gift_image;
        break missingId;
      }
      // The root cast sits between lookups. If gift_image is missing, the NullPointerException
      // comes first. If gift_image is present and the root is not a ConstraintLayout,
      // ClassCastException is thrown before gift_title is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      TextView giftTitle = (TextView) ViewBindings.findChildViewById(root, R.id.gift_title);
      if (giftTitle == null) {
        id = R.id.gift_title;
        break missingId;
      }
      // The price field is filled from id tvPrice.
      TextView price = (TextView) ViewBindings.findChildViewById(root, R.id.tvPrice);
      if (price == null) {
        id = R.id.tvPrice;
        break missingId;
      }
      View viewMask = ViewBindings.findChildViewById(root, R.id.viewMask);
      if (viewMask == null) {
        id = R.id.viewMask;
        break missingId;
      }
      return new GiftItemBinding(rootLayout, giftImage, giftTitle, price,
          viewMask);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
