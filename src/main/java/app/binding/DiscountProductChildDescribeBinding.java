/*
 * Inflates the product describe item layout and keeps its title and subtitle text views. The full
 * inflate overload looks up three IDs in order inside a labeled block and throws naming the first
 * one absent. The single-argument overload uses no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class DiscountProductChildDescribeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.subtitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DiscountProductChildDescribeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountProductChildDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountProductChildDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and calling addView separately means parent is only used for layout
    // params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.item_discount_product_child_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Required for the binding to be built; if absent, the exception names ivDescribe.
      id = R.id.ivDescribe;
      ImageView ivDescribe = ViewBindings.findChildViewById(root, id);
      if (ivDescribe == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This ID comes from a different R class than the layout's own. The lookup only succeeds if
      // the layout's title view carries that same ID value.
      id = com.ss.bytertc.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DiscountProductChildDescribeBinding((RelativeLayout) root, subtitleText,
          titleText);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
