/*
 * Inflates the activity_web layout and binds its CPWebView under a LinearLayout root. inflate
 * attaches on request, looks up the single web_view child and either constructs the binding or
 * throws a NullPointerException naming that id.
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
import com.obvovik.app.feature.web.view.CPWebView;
import androidx.viewbinding.ViewBindings;

public final class WebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPWebView webView;

  public WebBinding(@NonNull LinearLayout rootView, @NonNull CPWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The block holds one lookup, so a break here always means web_view was not found.
    missingId: {
      id = R.id.web_view;
      CPWebView webView = (CPWebView) ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires activity_web's top element to be a LinearLayout.
      return new WebBinding((LinearLayout) root, webView);
    }
    // id is R.id.web_view whenever this line runs.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
