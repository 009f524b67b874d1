/*
 * Inflates the list-selection screen layout and holds its search field, result list and cancel
 * text. The full inflate overload checks three IDs in order inside a labeled block and throws a
 * NullPointerException naming the first one absent. The root is cast to ConstraintLayout only once
 * all three are found. The single-argument overload uses no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class SelectLivingInListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView listView;

  /**
   * Parameter order is root, searchEdit, listView, cancelText, which differs from the field
   * declaration order. Callers must follow the parameters, because three of them share the view
   * base types.
   */
  public SelectLivingInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchEdit, @NonNull RecyclerView listView, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.searchEdit = searchEdit;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLivingInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLivingInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_select_living_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Found under R.id.etSearch; the fields drop the et, rv and tv prefixes.
      id = R.id.etSearch;
      EditText searchEdit = ViewBindings.findChildViewById(root, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView listView = ViewBindings.findChildViewById(root, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(root, id);
      if (cancelText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not field order.
      return new SelectLivingInListBinding((ConstraintLayout) root, searchEdit, listView,
          cancelText);
    }
    // Only reached through a break; id holds the first missing ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
