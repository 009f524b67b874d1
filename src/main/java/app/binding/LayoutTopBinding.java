package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the top bar included as layoutTop; the including bindings look up no view inside it.
 */
public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutTopBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    return new LayoutTopBinding(rootView);
  }
}
