/*
 * Inflates the fragment_evaluation_label layout and keeps its ConstraintLayout root, an included
 * top layout wrapped in LayoutTopBinding, a tag list and a continue text. Every lookup is
 * required, and each found child is stored. The first absent view stops inflation with a
 * NullPointerException naming its id.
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
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class FragmentEvaluationLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTopBinding topLayout;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView continueText;

  public FragmentEvaluationLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopBinding topLayout, @NonNull RecyclerView recyclerTag,
      @NonNull TextView continueText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.recyclerTag = recyclerTag;
    this.continueText = continueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attaching follows
    // separately.
    View root = inflater.inflate(R.layout.fragment_evaluation_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    // A failed lookup breaks out with id on the missing view, and only that path reaches the throw
    // after the block.
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(root, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included top layout is bound through its own binding class, so its children are
      // reached through topLayout.
      LayoutTopBinding binding_layoutTop = LayoutTopBinding.bind(layoutTop);

      id = R.id.rvTag;
      RecyclerView recyclerTag = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView continueText = (TextView) ViewBindings.findChildViewById(root, id);
      if (continueText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root.
      return new FragmentEvaluationLabelBinding((ConstraintLayout) root, binding_layoutTop,
          recyclerTag, continueText);
    }
    // getResourceName gives the failing id as package:type/name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
