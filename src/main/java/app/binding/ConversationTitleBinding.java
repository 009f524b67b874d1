/*
 * Wraps the conversation-title layout. inflate builds the view tree and passes its root to bind,
 * which checks that two required descendants exist and then keeps only the FrameLayout root. The
 * first absent descendant ends binding with a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ConversationTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself rather than parent.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks past the return. findChildViewById searches
    // below the root, so a root that is not a ViewGroup fails at the first check.
    missingId: {
      ImageView imgInterestedTitle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgInterestedTitle);
      if (imgInterestedTitle == null) {
        id = R.id.imgInterestedTitle;
        break missingId;
      }
      TextView tvInterestedInYou = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInterestedInYou);
      if (tvInterestedInYou == null) {
        id = R.id.tvInterestedInYou;
        break missingId;
      }
      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ConversationTitleBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
