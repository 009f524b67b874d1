/*
 * Wraps the profile name editing layout in a holder that exposes its text field and its length
 * text. The three-argument inflate inflates the layout, attaches it only when asked, and looks up
 * both children in order. If either lookup comes back empty it throws. Otherwise it returns a
 * holder whose getRoot gives back the inflated ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class ActivityUserProfileEditNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView lengthDesc;

  public ActivityUserProfileEditNameBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserProfileEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, because attachment is done
    // separately.
    View rootView = inflater.inflate(R.layout.activity_user_profile_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block with id naming that
    // view.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This lookup runs only once edit_text has been found, so an error always names the first
      // missing view.
      id = R.id.length_desc;
      TextView lengthDesc = ViewBindings.findChildViewById(rootView, id);
      if (lengthDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new ActivityUserProfileEditNameBinding((ConstraintLayout) rootView, editText,
          lengthDesc);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
