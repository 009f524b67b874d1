/*
 * Wraps the dialog for binding a phone number in a holder of seven typed views: two input fields,
 * a close icon and four text views. The three-argument inflate inflates the layout and attaches it
 * when asked. It then looks up thirteen children in a fixed order and stops at the first one that
 * is absent. Every lookup must succeed before the holder is built, including views the holder does
 * not keep. Callers reach the widgets through the public final fields and the outer layout through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class DialogBindCellphoneAlvoRixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubmit;

  public DialogBindCellphoneAlvoRixBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtCode, @NonNull EditText edtNumber, @NonNull ImageView ivClose,
      @NonNull TextView tvCode, @NonNull TextView tvFlag, @NonNull TextView tvGetCode,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtNumber = edtNumber;
    this.ivClose = ivClose;
    this.tvCode = tvCode;
    this.tvFlag = tvFlag;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCellphoneAlvoRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCellphoneAlvoRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so rootView stays the inflated dialog
    // root.
    View rootView = inflater.inflate(R.layout.dialog_bind_cellphone_new_girl, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The id is reassigned before each lookup, so a break leaves it pointing at the first view
    // that was not found.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      // The background image must exist for binding to succeed even though no field keeps it;
      // removing it from the layout makes every inflate throw.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The code and number containers are checked in the same way, and neither is passed to the
      // constructor.
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The title texts, like the containers, count toward success without being kept.
      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_number_title;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      // The submit view comes after tv_number_title, so when both are absent the error names the
      // earlier one.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Last check: reaching the return means all thirteen children were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor takes the root and the seven kept views in the order of the fields.
      return new DialogBindCellphoneAlvoRixBinding((ConstraintLayout) rootView, edtCode, edtNumber,
          ivClose, tvCode, tvFlag, tvGetCode, tvSubmit);
    }
    // Converts the failing id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
