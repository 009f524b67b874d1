/*
 * Wraps voice_room_recharge_header so that the coin count and coin details texts can be set
 * through fields. inflate builds the view tree, attaches it if asked, and then delegates to bind.
 * bind can also wrap a tree that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the voice_room_recharge_header layout.
 */
public final class LantaRenRechargeHeaderBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView tvCoinDetails;

  public final TextView tvCoins;

  public LantaRenRechargeHeaderBinding(
      ConstraintLayout rootView, 
      TextView tvCoinDetails, 
      TextView tvCoins) {
    this.rootView = rootView;
    this.tvCoinDetails = tvCoinDetails;
    this.tvCoins = tvCoins;
  }

  public static LantaRenRechargeHeaderBinding inflate(LayoutInflater inflater) {
    return LantaRenRechargeHeaderBinding.inflate(inflater, null, false);
  }

  public static LantaRenRechargeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_room_recharge_header, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    return bind(root);
  }

  /**
   * Requires iv_bg, tv_coin_details and tv_coins under root, checked in that order; iv_bg is only
   * checked and not stored. Any missing one throws NullPointerException carrying its resource
   * name, and root must itself be a ConstraintLayout.
   */
  public static LantaRenRechargeHeaderBinding bind(View root) {
    int id;
    
    // findChildViewById searches only the children of root, so an ID placed on the root view
    // itself would not be found. A root that is not a ViewGroup yields null for every lookup.
    id = R.id.iv_bg;
ImageView ivBg = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_bg);
    if ( ivBg != null) {
      id = R.id.tv_coin_details;
      TextView tvCoinDetails = (TextView) ViewBindings.findChildViewById(root, R.id.tv_coin_details);
      if (tvCoinDetails != null) {
        id = R.id.tv_coins;
        TextView tvCoins = (TextView) ViewBindings.findChildViewById(root, R.id.tv_coins);
        if (tvCoins != null) {
          return new LantaRenRechargeHeaderBinding((ConstraintLayout) root, 
            tvCoinDetails, tvCoins
          );
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
