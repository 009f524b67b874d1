/*
 * Inflates activity_delete_account, checks that six views are present, one of them an included
 * toolbar, and keeps a reference only to the continue text. The lookups run in sequence, and the
 * first absent view ends binding with an exception that names it. There is no separate bind
 * method, so this holder comes only from inflate or from the constructor.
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
 Binding for the activity_delete_account layout.
 */
public final class DeleteAccountBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  /**
   * The only child view exposed. deleteAccount, imgLogo and both tvDeleteAccount views must exist
   * in the layout, but they are not stored.
   */
  public final TextView tvContinue;

  public DeleteAccountBinding(
      ConstraintLayout rootView, 
      TextView tvContinue) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater) {
    return DeleteAccountBinding.inflate(inflater, null, false);
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    // id is set before each lookup, so the exception message reports the exact view that broke the
    // chain, including the toolbar.
    int id;
    
    id = R.id.deleteAccount;
TextView deleteAccount = (TextView) ViewBindings.findChildViewById(root, R.id.deleteAccount);
    if ( deleteAccount != null) {
      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(root, R.id.imgLogo);
      if (imgLogo != null) {
        id = R.id.toolbar;
        // Fetched as a plain View with no cast, so any view type carrying this ID passes the
        // presence check.
        View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar != null) {
          // The included toolbar must bind too; its binding is not kept.
          IncludeToolbarBinding.bind(toolbar);
          id = R.id.tvContinue;
          TextView tvContinue = (TextView) ViewBindings.findChildViewById(root, R.id.tvContinue);
          if (tvContinue != null) {
            id = R.id.tvDeleteAccount;
            TextView tvDeleteAccount = (TextView) ViewBindings.findChildViewById(root, R.id.tvDeleteAccount);
            if (tvDeleteAccount != null) {
              id = R.id.tvDeleteAccount2;
              TextView tvDeleteAccount2 = (TextView) ViewBindings.findChildViewById(root, R.id.tvDeleteAccount2);
              if (tvDeleteAccount2 != null) {
                // Only tvContinue reaches the constructor; any other checked view must be looked
                // up again from getRoot if it is needed.
                return new DeleteAccountBinding((ConstraintLayout) root, 
                  tvContinue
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
