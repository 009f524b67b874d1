/*
 * Inflates the pay page layout or binds an existing root, looking up the web view and then the
 * progress bar. The constructor is private, so every instance comes from bind with both views
 * present, and both inflate overloads route through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/** Binding for R.layout.activity_pay_web_view: the pay page's web_view and its progress_bar. */
public final class ActivityPayWebViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    private ActivityPayWebViewBinding(@NonNull View rootView, @NonNull WebView webView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true it must be
        // non-null, as addView is called on it.
        View root = inflater.inflate(R.layout.activity_pay_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayWebViewBinding bind(@NonNull View root) {
        // id follows the view being looked up, so the exception below names the first missing one:
        // web_view if it is absent, otherwise progress_bar.
        int id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(root, id);
        if (webView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                return new ActivityPayWebViewBinding(root, webView, progressBar);
            }
        }
        // Reached when either lookup returns null; getResourceName turns the recorded id into its
        // package:id/name text.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
