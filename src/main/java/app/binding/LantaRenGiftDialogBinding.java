/*
 * Inflates the voice-room gift dialog and resolves five required views in a fixed order: receiver
 * list, tab indicator, pager, coin balance and send button. The binding is built only once every
 * view is found. A failed lookup leaves the labeled block with id still holding the missing view's
 * resource, and that id is named in a NullPointerException. The root is cast to ConstraintLayout,
 * so a layout with another root type throws ClassCastException after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.dialog_lantaren_gift, the voice-room gift dialog: receiver row, gift tabs
 * and pages, coin balance and send button. The root must be a ConstraintLayout.
 */
public final class LantaRenGiftDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView rvReceiver;
  @NonNull
  public final MagicIndicator tabIndicator;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final TextView tvCoinBalance;
  @NonNull
  public final TextView tvSend;

  public LantaRenGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReceiver, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager viewPager, @NonNull TextView tvCoinBalance, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.rvReceiver = rvReceiver;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.tvCoinBalance = tvCoinBalance;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attaching happens only through addView, so a null parent
    // with attachToParent true throws there before any view is looked up.
    View root = inflater.inflate(R.layout.dialog_lantaren_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed check breaks straight out of the labeled block to the shared throw below. The
    // String missingId declared later is a separate name from this label.
    missingId: {
      id = R.id.rv_receiver;
      RecyclerView rvReceiver = ViewBindings.findChildViewById(root, id);
      if (rvReceiver == null) {
        break missingId;
      }
      // The indicator field is named tabIndicator, but its view is found under the id tab_layout;
      // editing the layout must keep that id.
      id = R.id.tab_layout;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(root, id);
      if (tabIndicator == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(root, id);
      if (tvCoinBalance == null) {
        break missingId;
      }
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(root, id);
      if (tvSend == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed, so the ConstraintLayout cast is the last
      // thing that can fail.
      return new LantaRenGiftDialogBinding((ConstraintLayout) root, rvReceiver, tabIndicator,
          viewPager, tvCoinBalance, tvSend);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
