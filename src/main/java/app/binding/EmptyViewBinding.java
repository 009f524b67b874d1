package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the empty-list placeholder (included in the conversation page as viewEmpty): callers
 * use only its root view.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Wraps the included layout's root view. */
  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    return new EmptyViewBinding(rootView);
  }
}
