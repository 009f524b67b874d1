/*
 * Inflates the interested-you list item and binds four required descendants (ids imgAvatar,
 * imgNew, imgOnLine, tvName) to fields beside its ConstraintLayout root. The lookups run in that
 * order, and the first that finds nothing becomes a NullPointerException carrying that view's
 * resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInterestedYouBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView newImage;

  @NonNull
  public final TextView onLineText;

  @NonNull
  public final TextView nameText;

  public ItemInterestedYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull ImageView newImage, @NonNull TextView onLineText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.newImage = newImage;
    this.onLineText = onLineText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestedYouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped, since the inflater cannot
    // generate LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestedYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, not parent. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interested_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      SimpleDraweeView avatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgAvatar);
      if (avatar == null) {
        id = R.id.imgAvatar;
        break missingId;
      }
      ImageView newImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imgNew);
      if (newImage == null) {
        id = R.id.imgNew;
        break missingId;
      }
      // The view under id imgOnLine is cast to TextView. A view of another type there throws
      // ClassCastException rather than the missing-view error.
      TextView onLineText = (TextView) ViewBindings.findChildViewById(root, R.id.imgOnLine);
      if (onLineText == null) {
        id = R.id.imgOnLine;
        break missingId;
      }
      TextView nameText = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
      if (nameText == null) {
        id = R.id.tvName;
        break missingId;
      }
      return new ItemInterestedYouBinding(rootLayout, avatar, newImage,
          onLineText, nameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
