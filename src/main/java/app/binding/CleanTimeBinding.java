package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the developer page's conversation clean-time form: the two inputs (in seconds) for
 * conversations without and with a relation.
 */
public final class CleanTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText noRelationInput;

  @NonNull
  public final EditText hasRelationInput;

  public CleanTimeBinding(@NonNull View rootView, @NonNull EditText noRelationInput,
      @NonNull EditText hasRelationInput) {
    this.rootView = rootView;
    this.noRelationInput = noRelationInput;
    this.hasRelationInput = hasRelationInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
