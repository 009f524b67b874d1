/*
 * Inflates the conversation fragment layout and collects its views into one immutable holder. The
 * single-argument inflate passes a null parent and no attach to the full overload. That overload
 * inflates, attaches if asked, then looks up each required ID in turn inside a labeled block. The
 * first missing view breaks out with its ID still in id, and the method throws instead of
 * returning. The two included sub-layouts are wrapped in their own bindings before the holder is
 * built.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

public final class AmoConversationFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included discount product layout. It is built by DiscountProductBinding.bind
   * from the view found under R.id.discountProduct, so callers get the wrapped binding rather than
   * the raw view.
   */
  @NonNull
  public final DiscountProductBinding discountProduct;

  /**
   * Found under R.id.groupVisitors; the field name reverses the ID's word order.
   */
  @NonNull
  public final Group visitorsGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvInterested;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Binding for the included empty-state layout, made by EmptyViewBinding.bind from the view with
   * ID R.id.viewEmpty.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  // The title image, message image and message text are taken but not kept.
  public AmoConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountProductBinding discountProduct, @NonNull Group visitorsGroup,
      @NonNull ImageView imgInterestedTitle, @NonNull ImageView imgMessage,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvInterested,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMessage,
      @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.discountProduct = discountProduct;
    this.visitorsGroup = visitorsGroup;
    this.recyclerView = recyclerView;
    this.rvInterested = rvInterested;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate only so the root gets matching layout params; attaching is done by
   * hand with addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AmoConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_amo_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the absent
    // view. For example, with no R.id.recyclerview in the layout, the block exits at that step and
    // the exception reports that resource's name.
    missingId: {
      id = R.id.discountProduct;
      View discountProduct = ViewBindings.findChildViewById(root, id);
      if (discountProduct == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before any later ID is checked.
      DiscountProductBinding binding_discountProduct = DiscountProductBinding.bind(discountProduct);

      id = R.id.groupVisitors;
      Group groupVisitors = ViewBindings.findChildViewById(root, id);
      if (groupVisitors == null) {
        break missingId;
      }

      id = R.id.imgInterestedTitle;
      ImageView imgInterestedTitle = ViewBindings.findChildViewById(root, id);
      if (imgInterestedTitle == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(root, id);
      if (imgMessage == null) {
        break missingId;
      }

      // The ID is R.id.recyclerview, all lower case, while the field is recyclerView.
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvInterested;
      RecyclerView rvInterested = ViewBindings.findChildViewById(root, id);
      if (rvInterested == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvInterestedInYou;
      TextView tvInterestedInYou = ViewBindings.findChildViewById(root, id);
      if (tvInterestedInYou == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(root, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(root, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AmoConversationFragmentBinding((LinearLayout) root, binding_discountProduct,
          groupVisitors, imgInterestedTitle, imgMessage, recyclerView, rvInterested,
          swipeRefreshLayout, tvMessage, binding_viewEmpty);
    }
    // Only reached through a break; the failing ID is turned into its full resource name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
