/*
 * Inflates a product price row whose root view is itself the price layout, and exposes the
 * original price, current price and unit text views. The short inflate delegates to the full one
 * with no parent. The full inflate looks up the three text views in order and throws on the first
 * one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscountChildProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPriceLayout;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  public DiscountChildProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPriceLayout, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.linPriceLayout = linPriceLayout;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DiscountChildProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountChildProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root rather than the parent; the optional
    // addView then attaches it.
    View root = inflater.inflate(R.layout.item_discount_product_child_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No lookup is made for the price layout: the root view is cast and used directly, so the
    // layout's root element must be a LinearLayout, or a ClassCastException is thrown before any
    // child is checked.
    LinearLayout linPriceLayout = (LinearLayout) root;

    int id;
    // A null result breaks to the throw below, with id naming the first missing text view in the
    // order tvOriginalPrice, tvPrice, tvUnit.
    missingId: {
      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(root, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(root, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and linPriceLayout, so getRoot and
      // linPriceLayout return one view.
      return new DiscountChildProductItemBinding(linPriceLayout, linPriceLayout,
          tvOriginalPrice, tvPrice, tvUnit);
    }
    // For example, if tvUnit is missing, the message ends with the full resource name of
    // R.id.tvUnit.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
