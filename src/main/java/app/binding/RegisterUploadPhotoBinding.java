/*
 * Binds the registration photo upload layout, including two included sub-layouts wrapped in their
 * own binding classes. inflate loads R.layout.fragment_register_upload_photo and looks up ten
 * child ids in order. It turns the two included views into IncludeUploadPhotoManGuideBinding and
 * WomanTipBinding and returns a binding with seven child references. The first absent id ends the
 * process with a NullPointerException that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

public final class RegisterUploadPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SimpleDraweeView currentImage;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Wraps the view with id imgTip; field names and ids differ here, as with backButton for back,
   * currentImage for imgCurrent, deleteImage for imgDel and continueText for tvContinue.
   */
  @NonNull
  public final IncludeUploadPhotoManGuideBinding tipLayout;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final WomanTipBinding womanTipLayout;

  @NonNull
  public final TextView continueText;

  public RegisterUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull SimpleDraweeView currentImage,
      @NonNull ImageView deleteImage, @NonNull IncludeUploadPhotoManGuideBinding tipLayout,
      @NonNull ImageView uploadImage, @NonNull WomanTipBinding womanTipLayout,
      @NonNull TextView continueText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.currentImage = currentImage;
    this.deleteImage = deleteImage;
    this.tipLayout = tipLayout;
    this.uploadImage = uploadImage;
    this.womanTipLayout = womanTipLayout;
    this.continueText = continueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's top view; attaching with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_register_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgCurrent;
      SimpleDraweeView imgCurrent = ViewBindings.findChildViewById(root, id);
      if (imgCurrent == null) {
        break missingId;
      }

      id = R.id.imgDel;
      ImageView imgDel = ViewBindings.findChildViewById(root, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.imgTip;
      View imgTip = ViewBindings.findChildViewById(root, id);
      if (imgTip == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, so a later missing id discards
      // it along with the whole tree.
      IncludeUploadPhotoManGuideBinding binding_imgTip = IncludeUploadPhotoManGuideBinding.bind(imgTip);

      id = R.id.imgUpload;
      ImageView imgUpload = ViewBindings.findChildViewById(root, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.imgWomanTip;
      View imgWomanTip = ViewBindings.findChildViewById(root, id);
      if (imgWomanTip == null) {
        break missingId;
      }
      WomanTipBinding binding_imgWomanTip = WomanTipBinding.bind(imgWomanTip);

      // These two ids are read from the com.ss.bytertc R class rather than the app's own R, so the
      // lookup uses whatever id values that class holds for scrollView and title.
      id = com.ss.bytertc.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.ss.bytertc.R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // tvContinue becomes the continueText field; scrollView, title and tvTips are required but
      // not stored.
      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(root, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(root, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException.
      return new RegisterUploadPhotoBinding((ConstraintLayout) root, back, imgCurrent, imgDel,
          binding_imgTip, imgUpload, binding_imgWomanTip, tvContinue);
    }
    // Only the first missing id in lookup order is named, for example imgTip when both it and
    // tvTips are absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
