/*
 * Inflates the avatar verification layout and wraps it in a holder that exposes the root, the
 * button text view and the close image. Both inflate overloads end in the three-argument one. That
 * overload looks up six child views in a fixed order, keeps three of them, and throws as soon as
 * any lookup returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class AvatarVerifyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView imgClose;

  public AvatarVerifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.button = button;
    this.imgClose = imgClose;
  }

  @NonNull
  public static AvatarVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. Attaching here would make
    // inflate return the parent instead, and the final cast would then apply to the wrong view.
    View root = inflater.inflate(R.layout.user_profile_avatar_verify_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the absent view's
    // id, so the return is skipped and control falls through to the throw.
    missingId: {
      // The three demo images must be present for inflation to succeed, although the binding keeps
      // only button and imgClose.
      id = R.id.avatar_demo_disable_1;
      ImageView avatarDemoDisable1 = ViewBindings.findChildViewById(root, id);
      if (avatarDemoDisable1 == null) {
        break missingId;
      }

      id = R.id.avatar_demo_disable_3;
      ImageView avatarDemoDisable3 = ViewBindings.findChildViewById(root, id);
      if (avatarDemoDisable3 == null) {
        break missingId;
      }

      id = R.id.avatar_demo_disable_4;
      ImageView avatarDemoDisable4 = ViewBindings.findChildViewById(root, id);
      if (avatarDemoDisable4 == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.demo_icon;
      ImageView demoIcon = ViewBindings.findChildViewById(root, id);
      if (demoIcon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(root, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new AvatarVerifyFragmentBinding((ConstraintLayout) root, button, imgClose);
    }
    // For example, if demo_icon is absent, id still holds R.id.demo_icon, and the message ends
    // with its full name in the form package:id/demo_icon.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
