/*
 * Inflates the activity_add_sentence layout and holds typed references to the views callers need.
 * The one-argument inflate delegates to the three-argument one with no parent. That one inflates
 * the layout, attaches it when asked, then looks up each required id under the root in a fixed
 * order and passes the results to the constructor. If any lookup fails, it throws a
 * NullPointerException naming the first missing id, so every field of a returned holder comes from
 * that inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddSentenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included edit section, built by ViewEditSentenceBinding.bind from the view found
   * under the includeEdit id.
   */
  @NonNull
  public final ViewEditSentenceBinding includeEdit;

  @NonNull
  public final TextView mySentence;

  @NonNull
  public final RecyclerView rvSentence;

  @NonNull
  public final View vLine;

  public ActivityAddSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEditSentenceBinding includeEdit, @NonNull TextView mySentence,
      @NonNull RecyclerView rvSentence, @NonNull View vLine) {
    this.rootView = rootView;
    this.includeEdit = includeEdit;
    this.mySentence = mySentence;
    this.rvSentence = rvSentence;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater take layout params from the
    // parent without adding the view; attaching is done next only on request and then needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.activity_add_sentence, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup breaks out on null, so the first missing view ends the search and the ids after
    // it are never checked.
    missingId: {
      id = R.id.includeEdit;
      View includeEdit = ViewBindings.findChildViewById(rootView, id);
      if (includeEdit == null) {
        break missingId;
      }
      ViewEditSentenceBinding binding_includeEdit = ViewEditSentenceBinding.bind(includeEdit);

      id = R.id.mySentence;
      TextView mySentence = ViewBindings.findChildViewById(rootView, id);
      if (mySentence == null) {
        break missingId;
      }

      id = R.id.rvSentence;
      RecyclerView rvSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvSentence == null) {
        break missingId;
      }

      // The toolbar must exist and is passed to IncludeToolbarBinding.bind, but no field of this
      // holder keeps it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding.bind(toolbar);

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAddSentenceBinding((ConstraintLayout) rootView, binding_includeEdit,
          mySentence, rvSentence, vLine);
    }
    // getResourceName returns the package:type/entry form, so a missing list would be reported as
    // something ending in :id/rvSentence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
