/*
 * Inflates the item_privacy_media_album_placeholder tile and keeps its root and its one label,
 * tv_text, found by id. The label field is null if the layout lacks that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

/** The private album's upload tile and its label. */
public final class SelroViaPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  public final TextView tvText;

  private SelroViaPlaceholderBinding(@NonNull View root) {
    rootView = root;
    tvText = root.findViewById(R.id.tv_text);
  }

  @NonNull
  public static SelroViaPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privacy_media_album_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SelroViaPlaceholderBinding(root);
  }

  @NonNull
  public static SelroViaPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root has no layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
