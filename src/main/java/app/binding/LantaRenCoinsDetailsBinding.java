/*
 * Inflates or binds the coin details popup and resolves the recharge header include, the back
 * button, the record list and the empty text, in that order. The header view is wrapped in its own
 * LantaRenRechargeHeaderBinding. bind records which id it is looking up, so a failure names
 * exactly the first missing view. The public constructor lets a caller assemble the binding from
 * views it already holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the voice_room_coins_details_popup layout: back button, the balance header (an
 include of voice_room_recharge_header), the coin record list and its empty text.
 */
public final class LantaRenCoinsDetailsBinding implements ViewBinding {

  public final View rootView;

  public final LantaRenRechargeHeaderBinding coinHeader;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final TextView tvEmpty;

  public LantaRenCoinsDetailsBinding(View rootView, LantaRenRechargeHeaderBinding coinHeader,
      ImageView ivBack, RecyclerView recyclerView, TextView tvEmpty) {
    this.rootView = rootView;
    this.coinHeader = coinHeader;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * With a null parent the root gets no LayoutParams from a parent, so the layout_ attributes on
   * the layout's root take effect only once it is added to some container.
   */
  public static LantaRenCoinsDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LantaRenCoinsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the binding always wraps the
    // layout's root; if parent is null and attachToParent is true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.voice_room_coins_details_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when root lacks coin_header, iv_back, recycler_view or tv_empty. */
  public static LantaRenCoinsDetailsBinding bind(View root) {
    // id is reassigned before each lookup. When a check fails, control falls out of the nested ifs
    // to the throw with id still set to the failing view; a missing iv_back, for example, produces
    // a message naming iv_back.
    int id = R.id.coin_header;
    View coinHeader = ViewBindings.findChildViewById(root, id);
    if (coinHeader != null) {
      // The header binding is built as soon as its view is found, before the remaining three views
      // are checked.
      LantaRenRechargeHeaderBinding coinHeaderBinding = LantaRenRechargeHeaderBinding.bind(coinHeader);
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBack != null) {
        id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
          id = R.id.tv_empty;
          TextView tvEmpty = (TextView) ViewBindings.findChildViewById(root, id);
          if (tvEmpty != null) {
            return new LantaRenCoinsDetailsBinding(root, coinHeaderBinding, ivBack, recyclerView,
                tvEmpty);
          }
        }
      }
    }
    // This point is reached only when some lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
