/*
 * Inflates dialog_greeting_card_new, attaches it to the parent only when asked, and finds its text
 * and continue views by id. Neither lookup is checked, so a missing id leaves that field null
 * instead of throwing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

/** Binds dialog_greeting_card_new: its one line of text and the continue button. */
public final class GreetingCardNewBinding implements ViewBinding {
  public final View rootView;
  public final TextView tvText;
  public final TextView tvContinue;

  /**
   * Both lookups search the whole inflated tree under root, so the first view with a matching id
   * is the one bound.
   */
  private GreetingCardNewBinding(View root) {
    rootView = root;
    tvText = root.findViewById(R.id.tvText);
    tvContinue = root.findViewById(R.id.tvContinue);
  }

  public static GreetingCardNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_greeting_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new GreetingCardNewBinding(root);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
