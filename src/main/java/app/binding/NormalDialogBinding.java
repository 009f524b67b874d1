/*
 * Inflates a general dialog layout with close, title, subtitle, content and two action buttons,
 * and wraps them in a FrameLayout-rooted holder. The one-argument inflate calls the full overload
 * with no parent. The full overload inflates detached, optionally attaches, then looks up all six
 * children in order. It returns a binding only when every lookup succeeds; otherwise it throws
 * with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class NormalDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public NormalDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog's own root, which the cast in the return
    // relies on; attaching is done manually below.
    View root = inflater.inflate(R.layout.lanling_normal_dialog, parent, false);
    // With attachToParent true, a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any null lookup breaks out of this block; id then holds the id that failed, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      // content and title use ids from a different R class than close, subtitle and the two
      // buttons, so the layout must declare those library ids.
      id = com.ss.bytertc.R.id.content;
      TextView content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      // primaryButton and secondaryButton must be Button instances; a different widget type with
      // these ids fails the cast inside the generic lookup.
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(root, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.ss.bytertc.R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // A root element that is not a FrameLayout makes this cast throw ClassCastException.
      return new NormalDialogBinding((FrameLayout) root, close, content, primaryButton,
          secondaryButton, subtitle, title);
    }
    // If subtitle were missing, for example, the message would end with the full name of
    // R.id.subtitle.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
