/*
 * Binds the feedback screen layout, whose root is a LinearLayout. Ten required descendants are
 * looked up in a fixed order, and the first absent one becomes a NullPointerException carrying its
 * resource name. Only the two ConstraintLayout rows and the RecyclerView become fields, under
 * names that differ from their ids. The toolbar view is handed to IncludeToolbarBinding before the
 * binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under id linContactSupport.
   */
  @NonNull
  public final ConstraintLayout contactSupportLayout;

  /**
   * Holds the view found under id linOfficeEmail.
   */
  @NonNull
  public final ConstraintLayout officeEmailLayout;

  /**
   * Holds the RecyclerView found under id rvQuestion.
   */
  @NonNull
  public final RecyclerView questionList;

  /**
   * Stores the given views as they are; unlike inflate, no lookup or null check happens here.
   */
  public FeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contactSupportLayout,
      @NonNull ConstraintLayout officeEmailLayout, @NonNull RecyclerView questionList) {
    this.rootView = rootView;
    this.contactSupportLayout = contactSupportLayout;
    this.officeEmailLayout = officeEmailLayout;
    this.questionList = questionList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root instead of parent, which the
    // cast further down depends on.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    int id;
    missingId: {
      // The first six lookups cover texts and icons that must exist but are not stored; a missing
      // one still aborts the bind.
      TextView officeEmail = (TextView) ViewBindings.findChildViewById(root, R.id.OfficeEmail);
      if (officeEmail == null) {
        id = R.id.OfficeEmail;
        break missingId;
      }
      TextView officeEmailDesc = (TextView) ViewBindings.findChildViewById(root, R.id.OfficeEmailDesc);
      if (officeEmailDesc == null) {
        id = R.id.OfficeEmailDesc;
        break missingId;
      }
      TextView contactSup = (TextView) ViewBindings.findChildViewById(root, R.id.contactSup);
      if (contactSup == null) {
        id = R.id.contactSup;
        break missingId;
      }
      TextView contactSupportDesc = (TextView) ViewBindings.findChildViewById(root, R.id.contactSupportDesc);
      if (contactSupportDesc == null) {
        id = R.id.contactSupportDesc;
        break missingId;
      }
      ImageView imgContactSupport = (ImageView) ViewBindings.findChildViewById(root, R.id.imgContactSupport);
      if (imgContactSupport == null) {
        id = R.id.imgContactSupport;
        break missingId;
      }
      ImageView imgOfficeEmail = (ImageView) ViewBindings.findChildViewById(root, R.id.imgOfficeEmail);
      if (imgOfficeEmail == null) {
        id = R.id.imgOfficeEmail;
        break missingId;
      }
      ConstraintLayout linContactSupport = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.linContactSupport);
      if (linContactSupport == null) {
        id = R.id.linContactSupport;
        break missingId;
      }
      ConstraintLayout linOfficeEmail = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.linOfficeEmail);
      if (linOfficeEmail == null) {
        id = R.id.linOfficeEmail;
        break missingId;
      }
      RecyclerView rvQuestion = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvQuestion);
      if (rvQuestion == null) {
        id = R.id.rvQuestion;
        break missingId;
      }
      // Fetched as a plain View, since it is only used as the root passed to
      // IncludeToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Any exception from this nested bind propagates out of inflate, so a FeedbackBinding is
      // built only after this call returns.
      IncludeToolbarBinding.bind(toolbar);
      return new FeedbackBinding((LinearLayout) root, linContactSupport, linOfficeEmail,
          rvQuestion);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
