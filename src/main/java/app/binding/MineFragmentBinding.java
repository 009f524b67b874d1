/*
 * Wraps the profile page layout in a holder of twenty-four references under a NestedScrollView
 * root. One of them is itself a binding built from an included subtree. The three-argument inflate
 * inflates the layout, attaches it when asked, and looks up twenty-six children in a fixed order.
 * It stops at the first child that is absent and reports that id. The included discount product
 * subtree is handed to DiscountProductBinding.bind, so a failure inside that subtree surfaces from
 * that call. On success the constructor receives the root and the kept references, and getRoot
 * returns the scroll view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;
import com.obvovik.app.view.UserAvatarDraweeView;
import com.obvovik.app.view.recyclerview.HorizontalBanner;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * The root is a scroll view, unlike the ConstraintLayout roots of the other holders here.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final HorizontalBanner banner;

  /**
   * Typed only as View, so callers get just the base View methods without casting.
   */
  @NonNull
  public final View beautyTips;

  @NonNull
  public final ConstraintLayout clVipPrivilege;

  /**
   * Holds a nested binding and not a view; its own fields reach the widgets inside the included
   * subtree.
   */
  @NonNull
  public final DiscountProductBinding discountProduct;

  @NonNull
  public final ConstraintLayout flBanner;

  @NonNull
  public final UserAvatarDraweeView imgAvatar;

  @NonNull
  public final ImageView imgBackpack;

  /**
   * Despite being kept as imgEdit, this reference is a LinearLayout container.
   */
  @NonNull
  public final LinearLayout imgEdit;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final ImageView imgVerify;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final TextView invitePup;

  @NonNull
  public final ImageView ivGetStarted;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoldVip;

  @NonNull
  public final TextView tvLikesMe;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyState;

  /**
   * Like beautyTips, exposed only as a plain View.
   */
  @NonNull
  public final View withdrawTips;

  public MineFragmentBinding(@NonNull NestedScrollView rootView, @NonNull HorizontalBanner banner,
      @NonNull View beautyTips, @NonNull ConstraintLayout clVipPrivilege,
      @NonNull DiscountProductBinding discountProduct, @NonNull ConstraintLayout flBanner,
      @NonNull UserAvatarDraweeView imgAvatar, @NonNull ImageView imgBackpack,
      @NonNull LinearLayout imgEdit, @NonNull ImageView imgSet, @NonNull ImageView imgVerify,
      @NonNull ImageView imgWallet, @NonNull TextView invitePup, @NonNull ImageView ivGetStarted,
      @NonNull ImageView ivSignIn, @NonNull RecyclerView rvList, @NonNull RecyclerView rvPrivilege,
      @NonNull TextView tvDesc, @NonNull TextView tvGoldVip, @NonNull TextView tvLikesMe,
      @NonNull TextView tvNickname, @NonNull TextView tvSet, @NonNull TextView tvTitle,
      @NonNull TextView tvVerifyState, @NonNull View withdrawTips) {
    this.rootView = rootView;
    this.banner = banner;
    this.beautyTips = beautyTips;
    this.clVipPrivilege = clVipPrivilege;
    this.discountProduct = discountProduct;
    this.flBanner = flBanner;
    this.imgAvatar = imgAvatar;
    this.imgBackpack = imgBackpack;
    this.imgEdit = imgEdit;
    this.imgSet = imgSet;
    this.imgVerify = imgVerify;
    this.imgWallet = imgWallet;
    this.invitePup = invitePup;
    this.ivGetStarted = ivGetStarted;
    this.ivSignIn = ivSignIn;
    this.rvList = rvList;
    this.rvPrivilege = rvPrivilege;
    this.tvDesc = tvDesc;
    this.tvGoldVip = tvGoldVip;
    this.tvLikesMe = tvLikesMe;
    this.tvNickname = tvNickname;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.tvVerifyState = tvVerifyState;
    this.withdrawTips = withdrawTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so rootView is the scroll view itself, ready for the cast in the
    // return.
    View rootView = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Before each lookup id is set to that child, so a break leaves it naming the first one that
    // is absent.
    missingId: {
      id = R.id.banner;
      HorizontalBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.beautyTips;
      // A plain View lookup accepts any widget class under this id.
      View beautyTips = ViewBindings.findChildViewById(rootView, id);
      if (beautyTips == null) {
        break missingId;
      }

      id = R.id.clVipPrivilege;
      ConstraintLayout clVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (clVipPrivilege == null) {
        break missingId;
      }

      id = R.id.discountProduct;
      // The included subtree's root is found first as a plain View, then bound by its own binding
      // class.
      View discountProduct = ViewBindings.findChildViewById(rootView, id);
      if (discountProduct == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing view inside the included
      // subtree is reported before any later child of this layout.
      DiscountProductBinding binding_discountProduct = DiscountProductBinding.bind(discountProduct);

      id = R.id.flBanner;
      ConstraintLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      UserAvatarDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBackpack;
      ImageView imgBackpack = ViewBindings.findChildViewById(rootView, id);
      if (imgBackpack == null) {
        break missingId;
      }

      // The banner image must exist but is not passed to the constructor.
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      LinearLayout imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgSet;
      ImageView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.imgVerify;
      ImageView imgVerify = ViewBindings.findChildViewById(rootView, id);
      if (imgVerify == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      // This id and iv_sign_in use underscores, while most ids in this layout are camel case; the
      // code refers to them exactly as written.
      id = R.id.invite_pup;
      TextView invitePup = ViewBindings.findChildViewById(rootView, id);
      if (invitePup == null) {
        break missingId;
      }

      id = R.id.ivGetStarted;
      ImageView ivGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (ivGetStarted == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoldVip;
      TextView tvGoldVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldVip == null) {
        break missingId;
      }

      id = R.id.tvLikesMe;
      TextView tvLikesMe = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesMe == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerifyState;
      TextView tvVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyState == null) {
        break missingId;
      }

      // Required for binding to succeed, yet not part of the holder.
      id = R.id.whatYouGet;
      TextView whatYouGet = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGet == null) {
        break missingId;
      }

      // Last lookup, so reaching the return means all twenty-six children were found.
      id = R.id.withdrawTips;
      View withdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTips == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after every lookup, so a root of another type
      // throws ClassCastException only when all children exist.
      return new MineFragmentBinding((NestedScrollView) rootView, banner, beautyTips,
          clVipPrivilege, binding_discountProduct, flBanner, imgAvatar, imgBackpack, imgEdit,
          imgSet, imgVerify, imgWallet, invitePup, ivGetStarted, ivSignIn, rvList, rvPrivilege,
          tvDesc, tvGoldVip, tvLikesMe, tvNickname, tvSet, tvTitle, tvVerifyState, withdrawTips);
    }
    // Runs only after a break, and builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
