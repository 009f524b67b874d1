package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the toolbar of the profile and personal label screens: a back button and a save button.
 */
public final class PersonalLabelToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View toolbarBack;

  @NonNull
  public final View toolbarSave;

  public PersonalLabelToolbarBinding(@NonNull View rootView, @NonNull View toolbarBack,
      @NonNull View toolbarSave) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Both buttons must be inside rootView, or this throws naming the missing one. */
  @NonNull
  public static PersonalLabelToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.toolbarBack;
    View toolbarBack = ViewBindings.findChildViewById(rootView, id);
    if (toolbarBack != null) {
      id = R.id.toolbarSave;
      View toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave != null) {
        return new PersonalLabelToolbarBinding(rootView, toolbarBack, toolbarSave);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
