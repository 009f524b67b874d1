/*
 * Inflates the conversation list layout and binds a nested title binding, a top recycler view, a
 * tab indicator and a view pager into one holder. The single-argument inflate delegates with no
 * parent. The full overload inflates detached, optionally adds the result to the parent, then
 * resolves each required child in order. It returns the binding only when all five lookups
 * succeed, and otherwise reports the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConversationTitleBinding floatTitleTop;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationTitleBinding floatTitleTop,
      @NonNull RecyclerView rvTop, @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.floatTitleTop = floatTitleTop;
    this.rvTop = rvTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the return value is the layout root itself; it is
    // added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_amo_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A null lookup breaks out of this block with id set to the failing view, and the code after
    // the block turns that id into the exception message.
    missingId: {
      id = R.id.floatTitleTop;
      View floatTitleTop = ViewBindings.findChildViewById(root, id);
      if (floatTitleTop == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding as soon as it is found, before linTop and
      // the later views are checked.
      ConversationTitleBinding binding_floatTitleTop = ConversationTitleBinding.bind(floatTitleTop);
      // This cast happens after the title lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once floatTitleTop has been found.
      LinearLayout rootLayout = (LinearLayout) root;

      // linTop must exist for inflation to succeed, but it is not passed to the constructor.
      id = R.id.linTop;
      LinearLayout linTop = ViewBindings.findChildViewById(root, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.rvTop;
      RecyclerView rvTop = ViewBindings.findChildViewById(root, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The nested binding is stored in place of the raw view, so callers reach the title's
      // children through floatTitleTop.
      return new ConversationListBinding(rootLayout, binding_floatTitleTop,
          rvTop, tabLayout, viewPager);
    }
    // getResourceName turns the failing id into a full name such as package:id/rvTop, which is
    // appended to the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
