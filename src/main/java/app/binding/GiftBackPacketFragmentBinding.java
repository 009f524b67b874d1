/*
 * Inflates the gift backpack fragment's layout and checks, in order, its empty placeholder, page
 * indicator and pager, throwing on the first one missing. The placeholder is wrapped in its own
 * IncludeLayoutEmptyBinding, so callers reach it through that binding, and the root is cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding for R.layout.gift_back_packet_fragment: the backpack's gift pages, their dots and the empty view. */
public final class GiftBackPacketFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeLayoutEmptyBinding emptyLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private GiftBackPacketFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLayoutEmptyBinding emptyLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GiftBackPacketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides the root's layout params; with attachToParent true it must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.gift_back_packet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // In this labeled block each lookup records its id, and break jumps to the shared throw with
    // the id of the first missing view.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(root, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }
      // emptyLayout is looked up as a plain View and wrapped only here, after all three views are
      // found.
      return new GiftBackPacketFragmentBinding((LinearLayout) root,
          IncludeLayoutEmptyBinding.bind(emptyLayout), magicIndicator, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
