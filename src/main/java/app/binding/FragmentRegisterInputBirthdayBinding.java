/*
 * Inflates the registration birthday and sex layout and checks its six required views in order:
 * the next button, the day, month and year fields, then the man and woman choices. A labeled block
 * lets each failed lookup jump straight to one shared throw, and the root is cast to
 * ConstraintLayout.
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
 * Holds the views of fragment_register_input_birthday_sex: the sex choice (man, woman), the
 * birthday's year, month and day fields and the next button.
 */
public final class FragmentRegisterInputBirthdayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final TextView man;

  @NonNull
  public final TextView woman;

  public FragmentRegisterInputBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull EditText etDay, @NonNull EditText etMonth,
      @NonNull EditText etYear, @NonNull TextView man, @NonNull TextView woman) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etYear = etYear;
    this.man = man;
    this.woman = woman;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterInputBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterInputBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, gives the root its layout params; it must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_register_input_birthday_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup first stores its id, and break leaves the block at the first null, so id holds
    // the missing view's id; e.g. a found btnNext and a missing etDay leave id at etDay.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(root, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.etDay;
      EditText etDay = ViewBindings.findChildViewById(root, id);
      if (etDay == null) {
        break missingId;
      }
      id = R.id.etMonth;
      EditText etMonth = ViewBindings.findChildViewById(root, id);
      if (etMonth == null) {
        break missingId;
      }
      id = R.id.etYear;
      EditText etYear = ViewBindings.findChildViewById(root, id);
      if (etYear == null) {
        break missingId;
      }
      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(root, id);
      if (man == null) {
        break missingId;
      }
      id = R.id.woman;
      TextView woman = ViewBindings.findChildViewById(root, id);
      if (woman == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the return skips the throw below.
      return new FragmentRegisterInputBirthdayBinding((ConstraintLayout) root, btnNext, etDay,
          etMonth, etYear, man, woman);
    }
    // getResourceName gives the id's full package:id/name text for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
