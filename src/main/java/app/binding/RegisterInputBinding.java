/*
 * Inflates the fragment_input_you_name layout and exposes its ConstraintLayout root, done button
 * and text field. Both inflate overloads end in the three-argument one. It inflates the layout
 * unattached, adds it to the parent only when asked, then looks up each required child by id. If
 * either child is missing it throws an exception naming that child's resource, so any binding it
 * returns has every field set.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

/**
 * Holds the views of fragment_input_you_name, the registration's name page: the name field
 * (edit_text) and the done button (btnDone).
 */
public final class RegisterInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText editText;

  public RegisterInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root rather than the
    // parent; an attachToParent of true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_input_you_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the last id looked up, so a failed lookup names btnDone if the first search
    // failed, or edit_text if the second did.
    int id = R.id.btnDone;
    TextView btnDone = ViewBindings.findChildViewById(root, id);
    if (btnDone != null) {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(root, id);
      if (editText != null) {
        return new RegisterInputBinding((ConstraintLayout) root, btnDone, editText);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
