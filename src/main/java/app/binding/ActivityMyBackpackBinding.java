/*
 * Inflates the activity_my_backpack layout and exposes its title, tab indicator, pager and two
 * animation views as typed fields. Callers go through inflate, which inflates without attaching,
 * attaches on request, then finds eight ids under the root in a fixed order. Three of them,
 * imgTop, statusBar and toolbar, must be present but are only checked, not stored. The first id
 * that cannot be found becomes a NullPointerException naming it, so a holder is built only once
 * every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.obvovik.amo.R;
import com.obvovik.app.view.StatusBarHeightView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyBackpackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final SVGAImageView svgaAnimationView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final AnimView vapAnimationView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views exactly as given, with no checks; inflate is the path that supplies views
   * found in one inflated tree.
   */
  public ActivityMyBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonTitle, @NonNull SVGAImageView svgaAnimationView,
      @NonNull MagicIndicator tabLayout, @NonNull AnimView vapAnimationView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.svgaAnimationView = svgaAnimationView;
    this.tabLayout = tabLayout;
    this.vapAnimationView = vapAnimationView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params; a true
    // attachToParent then adds it in the next step, which requires parent to be non-null.
    View rootView = inflater.inflate(R.layout.activity_my_backpack, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and break to the error path on the first null; for example, if
    // statusBar is absent the message names statusBar and the svga, tab, toolbar, vap and pager
    // lookups never run.
    missingId: {
      id = R.id.commonTitle;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Required to exist, yet used only as a presence check; statusBar and toolbar below are
      // handled the same way.
      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case; the message on failure shows the id
      // form, svga_animation_view.
      id = R.id.svga_animation_view;
      SVGAImageView svgaAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimationView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vap_animation_view;
      AnimView vapAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (vapAnimationView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMyBackpackBinding((ConstraintLayout) rootView, commonTitle,
          svgaAnimationView, tabLayout, vapAnimationView, viewPager);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
