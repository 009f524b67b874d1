package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * Binding of the chat page's quick-statement panel (included in activity_amo_chat as
 * quickStatement): the panel, its list of statements and the two "add sentence" entries, one above
 * and one below the list.
 */
public final class QuickStatementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topAddSentence;

  @NonNull
  public final TextView bottomAddSentence;

  private QuickStatementBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView topAddSentence, @NonNull TextView bottomAddSentence) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topAddSentence = topAddSentence;
    this.bottomAddSentence = bottomAddSentence;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** rootView must hold the list (id recyclerView) and both entries (topAddSentence, bottomAddSentence). */
  @NonNull
  public static QuickStatementBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.topAddSentence;
      TextView topAddSentence = ViewBindings.findChildViewById(rootView, id);
      if (topAddSentence != null) {
        id = R.id.bottomAddSentence;
        TextView bottomAddSentence = ViewBindings.findChildViewById(rootView, id);
        if (bottomAddSentence != null) {
          return new QuickStatementBinding(rootView, recyclerView, topAddSentence, bottomAddSentence);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
