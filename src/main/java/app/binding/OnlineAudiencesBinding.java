/*
 * Binds dialog_lantaren_online_audiences, a LinearLayout holding a title text and a
 * MaxHeightRecyclerView. inflate creates the tree and passes it to bind. bind looks up both
 * children and fails with the missing ID if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;
import com.obvovik.app.view.recyclerview.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the dialog_lantaren_online_audiences layout.
 */
public final class OnlineAudiencesBinding implements ViewBinding {

  public final LinearLayout rootView;

  /**
   * Typed as the project's MaxHeightRecyclerView, so the layout must declare that class for
   * recyclerView or bind throws ClassCastException.
   */
  public final MaxHeightRecyclerView recyclerView;

  public final TextView tvTitle;

  public OnlineAudiencesBinding(
      LinearLayout rootView, 
      MaxHeightRecyclerView recyclerView, 
      TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public static OnlineAudiencesBinding inflate(LayoutInflater inflater) {
    return OnlineAudiencesBinding.inflate(inflater, null, false);
  }

  public static OnlineAudiencesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lantaren_online_audiences, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    return bind(root);
  }

  /**
   * Accepts any view, so it can be called directly on a tree the caller already inflated. It needs
   * a LinearLayout root that contains both children.
   */
  public static OnlineAudiencesBinding bind(View root) {
    int id;
    
    id = R.id.recyclerView;
MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
    if ( recyclerView != null) {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
      if (tvTitle != null) {
        return new OnlineAudiencesBinding((LinearLayout) root, 
          recyclerView, tvTitle
        );
      }
    }
    // Reached only when a lookup returned null, with id still set to that lookup. For example, it
    // reports id/tv_title when the recycler view exists but the title does not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
