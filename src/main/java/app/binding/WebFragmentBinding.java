/*
 * Inflates a translucent web fragment layout and exposes its web view under a FrameLayout root. If
 * the web view is absent, inflate throws an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovik.amo.R;
import com.obvovik.cachewebviewlib.jsbridge.XYWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final XYWebView webView;

  public WebFragmentBinding(@NonNull FrameLayout rootView, @NonNull XYWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_web2_translucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The web view is the only required child, so a break here always reports R.id.webView.
    missingId: {
      id = R.id.webView;
      XYWebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new WebFragmentBinding((FrameLayout) root, webView);
    }
    // getResourceName gives the id's full name, for example package:id/webView, for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
