/*
 * Inflates the new_girl_upload_image_dialog layout and exposes its button, RecyclerView, close
 * button and three text views as final fields. The static inflate overloads funnel into one
 * method, which inflates, attaches on request and then checks eight child ids in a fixed order.
 * Six of the found views go to the constructor, and getRoot returns the ConstraintLayout root. A
 * missing child stops construction with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class AlvoRixUploadImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView albumRecyclerview;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final TextView tvSwitchAITips1;

  @NonNull
  public final TextView tvSwitchAITips2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments are stored exactly as given; inflate is the only shown caller, and it passes
   * only views it has already checked for null.
   */
  public AlvoRixUploadImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull RecyclerView albumRecyclerview,
      @NonNull ImageButton imgClose, @NonNull TextView tvSwitchAITips1,
      @NonNull TextView tvSwitchAITips2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.albumRecyclerview = albumRecyclerview;
    this.imgClose = imgClose;
    this.tvSwitchAITips1 = tvSwitchAITips1;
    this.tvSwitchAITips2 = tvSwitchAITips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvoRixUploadImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which is the only combination that is safe when no
    // container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlvoRixUploadImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching is done below by addView so that it happens
    // before the child lookups.
    View root = inflater.inflate(R.layout.new_girl_upload_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      // album_layout must exist in the layout for inflate to succeed, although the constructor
      // receives no reference to it.
      id = R.id.album_layout;
      LinearLayout albumLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.album_recyclerview;
      RecyclerView albumRecyclerview = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (albumRecyclerview == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageButton imgClose = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (imgClose == null) {
        break missingId;
      }

      // tv_hint is a required child in the same way: if it is absent, the message names tv_hint
      // even though no field holds it.
      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSwitchAITips1;
      TextView tvSwitchAITips1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSwitchAITips1 == null) {
        break missingId;
      }

      id = R.id.tvSwitchAITips2;
      TextView tvSwitchAITips2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSwitchAITips2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException rather than the missing-view error.
      return new AlvoRixUploadImageDialogBinding((ConstraintLayout) root, actionButton,
          albumRecyclerview, imgClose, tvSwitchAITips1, tvSwitchAITips2, tvTitle);
    }
    // Reached only through a break, so id is always the first id in the lookup order whose view
    // was not found under root.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
