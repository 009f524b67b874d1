/*
 * Inflates the activity_get_free_gift layout and keeps typed references to its root, a list of
 * feedback images and two text views. Both inflate overloads run the same sequence: inflate
 * detached, optionally attach, then look up each required child in a fixed order. The binding is
 * built only after every lookup succeeds, so a returned binding never holds a null field. A layout
 * lacking any required child fails with a NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class ActivityGetFreeGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedbackImages;

  @NonNull
  public final TextView rateNow;

  @NonNull
  public final TextView submit;

  public ActivityGetFreeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feedbackImages, @NonNull TextView rateNow, @NonNull TextView submit) {
    this.rootView = rootView;
    this.feedbackImages = feedbackImages;
    this.rateNow = rateNow;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because attaching there would make it
    // return the parent instead of the layout's own root; the flag is applied by hand on the next
    // lines instead.
    View root = inflater.inflate(R.layout.activity_get_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // Every failed lookup breaks out of this labelled block, while a full pass ends in the return
    // inside it, so the throw after the block runs only after a break.
    missingId: {
      id = R.id.feedbackImageRecyclerview;
      // findChildViewById searches the views below root, not root itself, and returns null when no
      // view carries the id.
      RecyclerView feedbackImages = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (feedbackImages == null) {
        break missingId;
      }

      id = R.id.liBottom;
      // liBottom, linTop, tvRule and tvUploadTip are required to exist, so a layout without them
      // fails here, but none of them is kept on the binding.
      LinearLayout liBottom = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (liBottom == null) {
        break missingId;
      }

      id = R.id.linTop;
      LinearLayout linTop = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, checked by binding it with IncludeToolbarBinding; the
      // resulting binding is not stored.
      IncludeToolbarBinding.bind(toolbar);

      id = R.id.tvRateNow;
      TextView rateNow = (TextView) ViewBindings.findChildViewById(root, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submit = (TextView) ViewBindings.findChildViewById(root, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvUploadTip;
      TextView tvUploadTip = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGetFreeGiftBinding((ConstraintLayout) root, feedbackImages, rateNow,
          submit);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the exact view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
