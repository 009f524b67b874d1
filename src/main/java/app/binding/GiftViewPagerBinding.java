/*
 * Inflates a gift pager layout and wraps its empty-state row, tab indicator and view pager in a
 * holder. The no-parent inflate delegates to the full overload. The full overload inflates
 * detached, optionally attaches, then requires four child views in order. Three of those views are
 * stored. If any lookup comes back null, it throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;
import com.obvovik.app.view.NestedScrollableHost;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  public GiftViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout empty,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.empty = empty;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static GiftViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root itself, which the return statement
    // casts.
    View root = inflater.inflate(R.layout.layout_abs_gift_vp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in the order empty, magic_indicator, nestedScrollableHost, viewpager; the first
    // null breaks here with id pointing at it.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(root, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(root, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The scrollable host must be present for inflation to succeed, but the binding does not
      // keep a reference to it.
      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(root, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(root, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root element of any type other than ConstraintLayout makes this cast throw
      // ClassCastException.
      return new GiftViewPagerBinding((ConstraintLayout) root, empty, magicIndicator,
          viewpager);
    }
    // The failing id is turned into its full resource name, for example package:id/viewpager, for
    // the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
