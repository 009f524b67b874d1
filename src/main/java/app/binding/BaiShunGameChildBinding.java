/*
 * Inflates the item_bai_shun_game_child layout and exposes its icon and name views through one
 * holder. The lookups run inside inflate, so the only ways to get an instance are to inflate anew
 * or to call the constructor directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the item_bai_shun_game_child layout.
 */
public final class BaiShunGameChildBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final SimpleDraweeView ivIcon;

  public final TextView tvName;

  public BaiShunGameChildBinding(
      ConstraintLayout rootView, 
      SimpleDraweeView ivIcon, 
      TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public static BaiShunGameChildBinding inflate(LayoutInflater inflater) {
    return BaiShunGameChildBinding.inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  public static BaiShunGameChildBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bai_shun_game_child, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    // id tracks the lookup in progress so that the exception below names the view that was
    // missing, for example id/tvName when only the name text is absent.
    int id;
    
    id = R.id.ivIcon;
SimpleDraweeView ivIcon = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.ivIcon);
    if ( ivIcon != null) {
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
      if (tvName != null) {
        // The root is cast to ConstraintLayout; a layout whose root has another type fails here
        // with ClassCastException.
        return new BaiShunGameChildBinding((ConstraintLayout) root, 
          ivIcon, tvName
        );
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
