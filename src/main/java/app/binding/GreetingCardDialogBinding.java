/*
 * Inflates dialog_greeting_card without attaching it, adds it to the parent only on request, and
 * looks up the avatar, name, heart text and continue views by id. The lookups use plain
 * findViewById, so a layout without one of these ids leaves that field null. Nothing here throws
 * for a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

/** Binds dialog_greeting_card: the other user's avatar and name, the heart text and the continue button. */
public final class GreetingCardDialogBinding implements ViewBinding {
  public final View rootView;
  public final SimpleDraweeView imgAvatar;
  public final TextView tvName;
  public final TextView tvHeartText;
  public final TextView tvContinue;

  private GreetingCardDialogBinding(View root) {
    rootView = root;
    imgAvatar = root.findViewById(R.id.imgAvatar);
    tvName = root.findViewById(R.id.tvName);
    tvHeartText = root.findViewById(R.id.tv_heart_text);
    tvContinue = root.findViewById(R.id.tvContinue);
  }

  public static GreetingCardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, so the binding wraps the right view. Attaching is done afterwards by addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_greeting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new GreetingCardDialogBinding(root);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
