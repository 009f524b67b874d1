package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the shared toolbar (included as toolbar in several pages): callers use only its root
 * view.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Wraps the included layout's root view. */
  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    return new IncludeToolbarBinding(rootView);
  }
}
