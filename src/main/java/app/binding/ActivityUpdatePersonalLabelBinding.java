/*
 * Inflates the activity_update_personal_label layout and exposes its two tag lists, a title, an
 * empty-state text and a nested toolbar binding. Lookups run in a fixed order, and the first child
 * that is absent stops inflation with a NullPointerException naming its id. The toolbar is an
 * included layout, so it is reached through a PersonalLabelToolbarBinding rather than as a plain
 * view. A returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class ActivityUpdatePersonalLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allTags;

  @NonNull
  public final RecyclerView selectedTags;

  @NonNull
  public final TextView title;

  @NonNull
  public final PersonalLabelToolbarBinding toolbar;

  @NonNull
  public final TextView emptyText;

  public ActivityUpdatePersonalLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allTags, @NonNull RecyclerView selectedTags, @NonNull TextView title,
      @NonNull PersonalLabelToolbarBinding toolbar, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.allTags = allTags;
    this.selectedTags = selectedTags;
    this.title = title;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePersonalLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root even when a parent is given; attaching
    // is done separately below when asked for.
    View root = inflater.inflate(R.layout.activity_update_personal_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // A break leaves the block with id still holding the id that failed, and the throw after the
    // block is reached only that way.
    missingId: {
      id = R.id.flSelected;
      // flSelected must exist for inflation to succeed, yet the binding does not keep it.
      FrameLayout flSelected = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.rvAllTag;
      RecyclerView allTags = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (allTags == null) {
        break missingId;
      }

      id = R.id.rvSelectTag;
      RecyclerView selectedTags = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (selectedTags == null) {
        break missingId;
      }

      // This id comes from the com.ss.bytertc R class rather than the app's own R, so the layout
      // must use that same id for the view to be found.
      id = com.ss.bytertc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, so callers reach the toolbar's
      // children through the toolbar field.
      PersonalLabelToolbarBinding binding_toolbar = PersonalLabelToolbarBinding.bind(toolbar);

      id = R.id.tvEmpty;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout's root; another type throws
      // ClassCastException.
      return new ActivityUpdatePersonalLabelBinding((ConstraintLayout) root, allTags,
          selectedTags, title, binding_toolbar, emptyText);
    }
    // The full resource name, in package:type/name form, makes the message point at the single
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
