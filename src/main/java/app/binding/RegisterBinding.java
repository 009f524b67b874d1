/*
 * Inflates activity_register and exposes its index text and its ViewPagerCompat pager. Both
 * lookups run inside inflate, and the first missing child throws with its resource name, so a
 * returned holder has both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;
import com.obvovik.base.view.ViewPagerCompat;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the activity_register layout.
 */
public final class RegisterBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView tvIndex;

  public final ViewPagerCompat viewPager;

  public RegisterBinding(
      ConstraintLayout rootView, 
      TextView tvIndex, 
      ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  public static RegisterBinding inflate(LayoutInflater inflater) {
    return RegisterBinding.inflate(inflater, null, false);
  }

  /**
   * There is no bind method, so every instance comes from a fresh inflation. When attachToParent
   * is true, parent must be non-null for addView.
   */
  public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    int id;
    
    id = R.id.tvIndex;
TextView tvIndex = (TextView) ViewBindings.findChildViewById(root, R.id.tvIndex);
    if ( tvIndex != null) {
      id = R.id.view_pager;
      // ViewPagerCompat is a project type; the cast requires view_pager to be declared with that
      // class.
      ViewPagerCompat viewPager = (ViewPagerCompat) ViewBindings.findChildViewById(root, R.id.view_pager);
      if (viewPager != null) {
        return new RegisterBinding((ConstraintLayout) root, 
          tvIndex, viewPager
        );
      }
    }
    // getResourceName turns the numeric id into its full name. For example, the message ends in
    // id/view_pager when only the pager is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
