/*
 * Inflates fragment_room_exchange and returns a holder for its exchange form: an input field, coin
 * and diamond icons and texts, three percentage texts, an exchange text, and the rate and value
 * texts. Sixteen children are resolved in a nested chain inside inflate. Each must be present with
 * the expected type, or inflate throws with the name of the first missing one. iv_bg is one of the
 * sixteen but is only checked, so the holder stores fifteen child views plus the root. There is no
 * bind method, so the holder can only come from inflate or from the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the fragment_room_exchange layout.
 */
public final class RoomExchangeBinding implements ViewBinding {

  /**
   * The same object as the inflated root; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final EditText etExchangeInput;

  public final ImageView ivExchangeTransition;

  public final ImageView ivIconCoin;

  public final ImageView ivIconDiamonds;

  /**
   * Holds the view with ID tv_100_percent. tvTenPercent and tvFiftyPercent map to tv_10_percent
   * and tv_50_percent in the same way.
   */
  public final TextView tvHundredPercent;

  public final TextView tvTenPercent;

  public final TextView tvFiftyPercent;

  public final TextView tvCoins;

  public final TextView tvCoinsTitle;

  public final TextView tvDiamondDetails;

  public final TextView tvDiamonds;

  public final TextView tvDiamondsTitle;

  public final TextView tvExchange;

  public final TextView tvExchangeRateNotice;

  public final TextView tvExchangeValue;

  /**
   * Parameters are positional, and all the percentage ones are TextView, so the compiler cannot
   * catch a swap. inflate passes tv100Percent, tv10Percent and tv50Percent in that order to match
   * tvHundredPercent, tvTenPercent and tvFiftyPercent. Any edit here must keep inflate's argument
   * list in the same order.
   */
  public RoomExchangeBinding(
      ConstraintLayout rootView, 
      EditText etExchangeInput, 
      ImageView ivExchangeTransition, 
      ImageView ivIconCoin, 
      ImageView ivIconDiamonds, 
      TextView tvHundredPercent, 
      TextView tvTenPercent, 
      TextView tvFiftyPercent, 
      TextView tvCoins, 
      TextView tvCoinsTitle, 
      TextView tvDiamondDetails, 
      TextView tvDiamonds, 
      TextView tvDiamondsTitle, 
      TextView tvExchange, 
      TextView tvExchangeRateNotice, 
      TextView tvExchangeValue) {
    this.rootView = rootView;
    this.etExchangeInput = etExchangeInput;
    this.ivExchangeTransition = ivExchangeTransition;
    this.ivIconCoin = ivIconCoin;
    this.ivIconDiamonds = ivIconDiamonds;
    this.tvHundredPercent = tvHundredPercent;
    this.tvTenPercent = tvTenPercent;
    this.tvFiftyPercent = tvFiftyPercent;
    this.tvCoins = tvCoins;
    this.tvCoinsTitle = tvCoinsTitle;
    this.tvDiamondDetails = tvDiamondDetails;
    this.tvDiamonds = tvDiamonds;
    this.tvDiamondsTitle = tvDiamondsTitle;
    this.tvExchange = tvExchange;
    this.tvExchangeRateNotice = tvExchangeRateNotice;
    this.tvExchangeValue = tvExchangeValue;
  }

  public static RoomExchangeBinding inflate(LayoutInflater inflater) {
    return RoomExchangeBinding.inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attaches nothing itself. addView below attaches the root only
   * when attachToParent is true, and in that case a null parent throws NullPointerException.
   */
  public static RoomExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_exchange, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    // id is reassigned before every one of the sixteen lookups, so when the chain breaks it holds
    // the ID of the check that failed.
    int id;
    
    id = R.id.et_exchange_input;
// An EditText lookup; a plain TextView with this ID in the layout would fail the cast instead of
// returning null.
EditText etExchangeInput = (EditText) ViewBindings.findChildViewById(root, R.id.et_exchange_input);
    if ( etExchangeInput != null) {
      id = R.id.iv_bg;
      // Checked for presence only; no constructor parameter receives it.
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_bg);
      if (ivBg != null) {
        id = R.id.iv_exchange_transition;
        ImageView ivExchangeTransition = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_exchange_transition);
        if (ivExchangeTransition != null) {
          id = R.id.iv_icon_coin;
          ImageView ivIconCoin = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon_coin);
          if (ivIconCoin != null) {
            id = R.id.iv_icon_diamonds;
            ImageView ivIconDiamonds = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon_diamonds);
            if (ivIconDiamonds != null) {
              id = R.id.tv_100_percent;
              // The local names follow the resource IDs and use digits, while the fields use
              // words; only the constructor's argument order links the two.
              TextView tv100Percent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_100_percent);
              if (tv100Percent != null) {
                id = R.id.tv_10_percent;
                TextView tv10Percent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_10_percent);
                if (tv10Percent != null) {
                  id = R.id.tv_50_percent;
                  TextView tv50Percent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_50_percent);
                  if (tv50Percent != null) {
                    id = R.id.tv_coins;
                    TextView tvCoins = (TextView) ViewBindings.findChildViewById(root, R.id.tv_coins);
                    if (tvCoins != null) {
                      id = R.id.tv_coins_title;
                      TextView tvCoinsTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_coins_title);
                      if (tvCoinsTitle != null) {
                        id = R.id.tv_diamond_details;
                        TextView tvDiamondDetails = (TextView) ViewBindings.findChildViewById(root, R.id.tv_diamond_details);
                        if (tvDiamondDetails != null) {
                          id = R.id.tv_diamonds;
                          TextView tvDiamonds = (TextView) ViewBindings.findChildViewById(root, R.id.tv_diamonds);
                          if (tvDiamonds != null) {
                            id = R.id.tv_diamonds_title;
                            TextView tvDiamondsTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_diamonds_title);
                            if (tvDiamondsTitle != null) {
                              id = R.id.tv_exchange;
                              TextView tvExchange = (TextView) ViewBindings.findChildViewById(root, R.id.tv_exchange);
                              if (tvExchange != null) {
                                id = R.id.tv_exchange_rate_notice;
                                TextView tvExchangeRateNotice = (TextView) ViewBindings.findChildViewById(root, R.id.tv_exchange_rate_notice);
                                if (tvExchangeRateNotice != null) {
                                  id = R.id.tv_exchange_value;
                                  TextView tvExchangeValue = (TextView) ViewBindings.findChildViewById(root, R.id.tv_exchange_value);
                                  if (tvExchangeValue != null) {
                                    // Reached only when all sixteen lookups succeed. The root must
                                    // be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new RoomExchangeBinding((ConstraintLayout) root, 
                                      etExchangeInput, ivExchangeTransition, ivIconCoin, ivIconDiamonds, tv100Percent, tv10Percent, tv50Percent, tvCoins, tvCoinsTitle, tvDiamondDetails, tvDiamonds, tvDiamondsTitle, tvExchange, tvExchangeRateNotice, tvExchangeValue
                                    );
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if tv_coins is present but tv_coins_title is not, id holds R.id.tv_coins_title
    // and the message ends in id/tv_coins_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
