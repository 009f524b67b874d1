/*
 * Inflates the dialog_update_couple_nickname layout into a FrameLayout root and holds an EditText,
 * a clear ImageView, two TextViews and a plain View. inflate attaches on request and then checks
 * six children in order. One of those ids comes from a different package's R class. A missing
 * child ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class UpdateCoupleNicknameDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View vLine;

  public UpdateCoupleNicknameDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etNickName, @NonNull ImageView imgClear, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull View vLine) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.imgClear = imgClear;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateCoupleNicknameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateCoupleNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by the following lines so it happens before the
    // lookups.
    View root = inflater.inflate(R.layout.dialog_update_couple_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.etNickName;
      EditText etNickName = (EditText) ViewBindings.findChildViewById(root, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgClear == null) {
        break missingId;
      }

      // This id is taken from another package's R class rather than the app's, but it is still
      // looked up inside this root and must be present there.
      id = com.ss.bytertc.R.id.title;
      // The title view is required for construction, though it is not passed on; its resource name
      // in an error would come from that other package.
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is kept as a plain View, so any view type with that id passes.
      View vLine = ViewBindings.findChildViewById(root, id);
      if (vLine == null) {
        break missingId;
      }

      // Five of the six checked children are passed on, in the constructor's parameter order,
      // after the root.
      return new UpdateCoupleNicknameDialogBinding((FrameLayout) root, etNickName, imgClear,
          tvCancel, tvSave, vLine);
    }
    // The same resources lookup resolves ids from either R class, because both refer to resources
    // in the merged app.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
