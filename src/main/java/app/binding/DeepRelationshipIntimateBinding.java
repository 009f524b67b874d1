/*
 * Binds the views of a dialog layout so code can reach the two avatars, the two FrameLayouts named
 * man and women, and the continue text directly. inflate loads
 * R.layout.dialog_deep_relationship_get_more_intimate and checks six child ids in order. It then
 * builds the binding from the ones it keeps, or throws NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

public final class DeepRelationshipIntimateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLeftAvatar;

  @NonNull
  public final SimpleDraweeView ivRightAvatar;

  @NonNull
  public final FrameLayout man;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final FrameLayout women;

  /**
   * Takes the views as given; inflate calls it only once every lookup succeeded.
   */
  public DeepRelationshipIntimateBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivLeftAvatar, @NonNull SimpleDraweeView ivRightAvatar,
      @NonNull FrameLayout man, @NonNull TextView tvContinue, @NonNull FrameLayout women) {
    this.rootView = rootView;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.man = man;
    this.tvContinue = tvContinue;
    this.women = women;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepRelationshipIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepRelationshipIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view; the parent only supplies
    // layout params, and a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_deep_relationship_get_more_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // imgBg must exist but is not stored, so the binding exposes five child views plus the root.
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(root, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      SimpleDraweeView ivLeftAvatar = ViewBindings.findChildViewById(root, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      SimpleDraweeView ivRightAvatar = ViewBindings.findChildViewById(root, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.man;
      FrameLayout man = ViewBindings.findChildViewById(root, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(root, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.women;
      FrameLayout women = ViewBindings.findChildViewById(root, id);
      if (women == null) {
        break missingId;
      }

      // The cast requires a FrameLayout as the layout's top element; another root type throws
      // ClassCastException.
      return new DeepRelationshipIntimateBinding((FrameLayout) root, ivLeftAvatar, ivRightAvatar,
          man, tvContinue, women);
    }
    // Only the first absent id in lookup order is reported, for example imgBg before women; a tree
    // already added to the parent stays there.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
