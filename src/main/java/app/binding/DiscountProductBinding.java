package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the discount product banner (included in the conversation and mine pages as
 * discountProduct): callers use only its root view.
 */
public final class DiscountProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DiscountProductBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Wraps the included layout's root view. */
  @NonNull
  public static DiscountProductBinding bind(@NonNull View rootView) {
    return new DiscountProductBinding(rootView);
  }
}
