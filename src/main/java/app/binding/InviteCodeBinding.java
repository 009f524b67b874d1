/*
 * Binds the invite-code settings layout. It inflates the layout, requires an AppCompatEditText
 * with id edit_text and a TextView with id length_desc, and keeps both beside the ConstraintLayout
 * root. The first missing one ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView lengthDesc;

  public InviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull TextView lengthDesc) {
    this.rootView = rootView;
    this.editText = editText;
    this.lengthDesc = lengthDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped because no parent
    // LayoutParams can be generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The cast throws ClassCastException if the edit_text view exists but is not an
      // AppCompatEditText; a plain EditText does not qualify.
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.edit_text);
      if (editText == null) {
        id = R.id.edit_text;
        break missingId;
      }
      TextView lengthDesc = (TextView) ViewBindings.findChildViewById(root, R.id.length_desc);
      if (lengthDesc == null) {
        id = R.id.length_desc;
        break missingId;
      }
      return new InviteCodeBinding((ConstraintLayout) root, editText, lengthDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
