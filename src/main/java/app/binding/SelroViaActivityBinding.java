/*
 * Inflates the activity_privacy_media layout and keeps its root plus five children found by id:
 * the pull-to-refresh, the pager and three text buttons. The private constructor stores whatever
 * findViewById returns without checking it, so a field is null when the layout lacks that id.
 * Callers get the root from getRoot and the children from the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obvovik.amo.R;

/** The private album screen: select, delete and send buttons, and the photo and video pages under a pull-to-refresh. */
public final class SelroViaActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final ViewPager2 viewPager;
  public final TextView tvEdit;
  public final TextView tvDelete;
  public final TextView tvSend;

  /**
   * Private, so a binding exists only after one of the inflate overloads has built the view tree
   * it reads from.
   */
  private SelroViaActivityBinding(@NonNull View root) {
    rootView = root;
    swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
    viewPager = root.findViewById(R.id.view_pager);
    tvEdit = root.findViewById(R.id.tvEdit);
    tvDelete = root.findViewById(R.id.tvDelete);
    tvSend = root.findViewById(R.id.tv_send);
  }

  @NonNull
  public static SelroViaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is the layout's own view. It is added to parent
    // only when attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SelroViaActivityBinding(root);
  }

  @NonNull
  public static SelroViaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
