/*
 * Inflates the include_upload_photo_man_guide layout and wraps its LinearLayout root without
 * looking up any children. inflate creates the view, optionally attaches it, then hands it to
 * bind, which can also be called directly on a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

public final class IncludeUploadPhotoManGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeUploadPhotoManGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUploadPhotoManGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUploadPhotoManGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives parent-based layout params without attaching the view.
    View root = inflater.inflate(R.layout.include_upload_photo_man_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUploadPhotoManGuideBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new IncludeUploadPhotoManGuideBinding((LinearLayout) rootView);
  }
}
