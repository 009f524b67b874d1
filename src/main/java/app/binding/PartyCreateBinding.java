/*
 * Inflates the activity_party_create layout and keeps a LinearLayout root plus six children: a
 * CheckBox, an EmojiEditText, an ImageView, a RecyclerView and two TextViews. The static inflate
 * methods build the tree, attach it on request and check ten child ids in order. Four of those are
 * required but not stored. The binding is constructed only after all ten checks succeed; otherwise
 * the first missing id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class PartyCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EmojiEditText etEnterName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvAgreeAgreement;

  @NonNull
  public final TextView tvHoldParty;

  public PartyCreateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull EmojiEditText etEnterName, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvLabels, @NonNull TextView tvAgreeAgreement,
      @NonNull TextView tvHoldParty) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etEnterName = etEnterName;
    this.ivAvatar = ivAvatar;
    this.rvLabels = rvLabels;
    this.tvAgreeAgreement = tvAgreeAgreement;
    this.tvHoldParty = tvHoldParty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so layout params on the root come only from the layout itself
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it receives the root through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_party_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (cbAgree == null) {
        break missingId;
      }

      // cv_avatar is looked up and cast to CardView, so it must exist with that type even though
      // no field keeps it.
      id = R.id.cv_avatar;
      CardView cvAvatar = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvAvatar == null) {
        break missingId;
      }

      // The cast requires et_enter_name to be an EmojiEditText or a subclass of it.
      id = R.id.et_enter_name;
      EmojiEditText etEnterName = (EmojiEditText) ViewBindings.findChildViewById(root, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // ll_agreement, tv_name_tip and tv_title_tip are also required for construction to succeed,
      // although none of them reaches the constructor.
      id = R.id.ll_agreement;
      LinearLayout llAgreement = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      RecyclerView rvLabels = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tv_agree_agreement;
      TextView tvAgreeAgreement = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_hold_party;
      TextView tvHoldParty = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvHoldParty == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Only six of the ten checked children are passed on, together with the root cast to
      // LinearLayout.
      return new PartyCreateBinding((LinearLayout) root, cbAgree, etEnterName, ivAvatar,
          rvLabels, tvAgreeAgreement, tvHoldParty);
    }
    // For example, if only tv_title_tip is absent, the first nine checks pass and id holds
    // R.id.tv_title_tip when this line runs.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
