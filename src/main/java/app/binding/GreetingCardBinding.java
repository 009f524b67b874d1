/*
 * Inflates dialog_greeting_card2 under a FrameLayout root and gives typed access to two avatars, a
 * continue text and a dotted-line heart text. Six children are looked up in a fixed order; the two
 * images imgBg and iv_sweet are only checked for presence. The first absent child stops the chain,
 * and inflate throws with that child's resource name. A holder returned by inflate therefore has
 * all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;
import com.obvovik.app.view.text.DottedLineTextView;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the dialog_greeting_card2 layout.
 */
public final class GreetingCardBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final SimpleDraweeView imgAvatarLeft;

  public final SimpleDraweeView imgAvatarRight;

  public final TextView tvContinue;

  /**
   * Typed as the custom DottedLineTextView. If the layout's tv_heart_text were a plain TextView,
   * the cast in inflate would throw ClassCastException rather than return null.
   */
  public final DottedLineTextView tvHeartText;

  public GreetingCardBinding(
      FrameLayout rootView, 
      SimpleDraweeView imgAvatarLeft, 
      SimpleDraweeView imgAvatarRight, 
      TextView tvContinue, 
      DottedLineTextView tvHeartText) {
    this.rootView = rootView;
    this.imgAvatarLeft = imgAvatarLeft;
    this.imgAvatarRight = imgAvatarRight;
    this.tvContinue = tvContinue;
    this.tvHeartText = tvHeartText;
  }

  public static GreetingCardBinding inflate(LayoutInflater inflater) {
    return GreetingCardBinding.inflate(inflater, null, false);
  }

  /**
   * Binding happens inline after inflation, so a tree that is already inflated cannot be wrapped
   * without inflating again.
   */
  public static GreetingCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_greeting_card2, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    // id is updated ahead of each lookup. For example, if imgBg is missing, the message ends in
    // id/imgBg.
    int id;
    
    id = R.id.imgAvatarLeft;
SimpleDraweeView imgAvatarLeft = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgAvatarLeft);
    if ( imgAvatarLeft != null) {
      id = R.id.imgAvatarRight;
      SimpleDraweeView imgAvatarRight = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgAvatarRight);
      if (imgAvatarRight != null) {
        id = R.id.imgBg;
        ImageView imgBg = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBg);
        if (imgBg != null) {
          id = R.id.iv_sweet;
          ImageView ivSweet = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_sweet);
          if (ivSweet != null) {
            id = R.id.tvContinue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(root, R.id.tvContinue);
            if (tvContinue != null) {
              id = R.id.tv_heart_text;
              DottedLineTextView tvHeartText = (DottedLineTextView) ViewBindings.findChildViewById(root, R.id.tv_heart_text);
              if (tvHeartText != null) {
                // The root cast must match the layout: a root that is not a FrameLayout throws
                // here even though every child was found.
                return new GreetingCardBinding((FrameLayout) root, 
                  imgAvatarLeft, imgAvatarRight, tvContinue, tvHeartText
                );
              }
            }
          }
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
