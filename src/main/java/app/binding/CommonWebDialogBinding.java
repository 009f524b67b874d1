/*
 * Inflates the common web dialog layout with no parent and wraps its root, which must be a
 * FrameLayout, as the container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

/**
 * Binding for R.layout.common_web_dialog: the FrameLayout that CommonWebDialog adds its web view to.
 */
public final class CommonWebDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  private CommonWebDialogBinding(@NonNull FrameLayout container) {
    this.container = container;
  }

  @NonNull
  public static CommonWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a parent; the cast throws if
    // the layout's root is not a FrameLayout.
    return new CommonWebDialogBinding((FrameLayout) inflater.inflate(R.layout.common_web_dialog, null, false));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }
}
