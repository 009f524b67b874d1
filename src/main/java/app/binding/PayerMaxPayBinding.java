/*
 * Binds the pay screen layout and exposes four of its text views. inflate loads
 * R.layout.activity_payermax_pay and checks seven child ids in order. It then returns the binding
 * or throws NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class PayerMaxPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView morePayText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView priceText;

  public PayerMaxPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull TextView morePayText, @NonNull TextView payText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.descText = descText;
    this.morePayText = morePayText;
    this.payText = payText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayerMaxPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayerMaxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view; a true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_payermax_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // imgPayerMax and rvPayMethod below must be present, yet neither is stored in a field.
      id = R.id.imgPayerMax;
      ImageView imgPayerMax = ViewBindings.findChildViewById(root, id);
      if (imgPayerMax == null) {
        break missingId;
      }

      id = R.id.rvPayMethod;
      RecyclerView rvPayMethod = ViewBindings.findChildViewById(root, id);
      if (rvPayMethod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to IncludeToolbarBinding.bind, whose result is not kept, so the
      // toolbar's own views are not reachable from this binding.
      IncludeToolbarBinding.bind(toolbar);

      id = R.id.tvDesc;
      // Local names differ from the ids: descText is R.id.tvDesc, and morePayText, payText and
      // priceText map to tvMorePay, tvPay and tvPrice.
      TextView descText = ViewBindings.findChildViewById(root, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvMorePay;
      TextView morePayText = ViewBindings.findChildViewById(root, id);
      if (morePayText == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView payText = ViewBindings.findChildViewById(root, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      // Built only when all seven lookups succeeded; the cast requires a ConstraintLayout root.
      return new PayerMaxPayBinding((ConstraintLayout) root, descText, morePayText, payText,
          priceText);
    }
    // Names the first missing id in lookup order, for example toolbar if both toolbar and tvPrice
    // are absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
