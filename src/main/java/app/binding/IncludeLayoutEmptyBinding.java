package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the empty-list placeholder (included as layoutEmpty); the including bindings look up no view inside it.
 */
public final class IncludeLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeLayoutEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutEmptyBinding bind(@NonNull View rootView) {
    return new IncludeLayoutEmptyBinding(rootView);
  }
}
