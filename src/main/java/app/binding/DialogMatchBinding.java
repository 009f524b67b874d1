/*
 * Inflates the match dialog layout and binds it in one pass. Six child lookups run in a fixed
 * order inside a labeled block, and the first one that comes back null ends the block and becomes
 * a NullPointerException naming that resource. When every lookup succeeds, the root and four of
 * the children go to the constructor. The imgBg and imgType views must exist but are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgLeft;

  @NonNull
  public final SimpleDraweeView imgRight;

  @NonNull
  public final TextView tvChatNow;

  @NonNull
  public final TextView tvSwipeMore;

  public DialogMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgLeft, @NonNull SimpleDraweeView imgRight,
      @NonNull TextView tvChatNow, @NonNull TextView tvSwipeMore) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.tvChatNow = tvChatNow;
    this.tvSwipeMore = tvSwipeMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the dialog root. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Checks stop at the first gap. If both imgType and tvSwipeMore are absent, only imgType is
    // reported, because its break skips every later lookup.
    missingId: {
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBg);
      if (imgBg == null) {
        id = R.id.imgBg;
        break missingId;
      }
      SimpleDraweeView imgLeft = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgLeft);
      if (imgLeft == null) {
        id = R.id.imgLeft;
        break missingId;
      }
      SimpleDraweeView imgRight = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgRight);
      if (imgRight == null) {
        id = R.id.imgRight;
        break missingId;
      }
      ImageView imgType = (ImageView) ViewBindings.findChildViewById(root, R.id.imgType);
      if (imgType == null) {
        id = R.id.imgType;
        break missingId;
      }
      TextView tvChatNow = (TextView) ViewBindings.findChildViewById(root, R.id.tvChatNow);
      if (tvChatNow == null) {
        id = R.id.tvChatNow;
        break missingId;
      }
      TextView tvSwipeMore = (TextView) ViewBindings.findChildViewById(root, R.id.tvSwipeMore);
      if (tvSwipeMore == null) {
        id = R.id.tvSwipeMore;
        break missingId;
      }
      // The cast to ConstraintLayout runs only after all six lookups pass, and throws
      // ClassCastException if the layout root is another type.
      return new DialogMatchBinding((ConstraintLayout) root, imgLeft, imgRight, tvChatNow,
          tvSwipeMore);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
