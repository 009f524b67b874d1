/*
 * Binds the view_voice_room_notice layout: a LinearLayout root holding a NoticeEditView, a
 * FrameLayout, a delete ImageView, three layout containers and two plain Views. Unlike most of the
 * bindings here, inflate only builds and optionally attaches the tree and then hands the root to
 * the public bind method. bind does the id lookups and construction, so it can also wrap a view
 * tree that was inflated elsewhere, as long as that tree has the same ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.view.NoticeEditView;
import androidx.viewbinding.ViewBindings;

public final class LantaRenNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoticeEditView edtContent;

  @NonNull
  public final FrameLayout flWrap;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ConstraintLayout rlBubble;

  @NonNull
  public final RelativeLayout rlDeleteArea;

  @NonNull
  public final ConstraintLayout rlMovableArea;

  @NonNull
  public final View viewImmovableArea;

  @NonNull
  public final View viewReset;

  public LantaRenNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull NoticeEditView edtContent, @NonNull FrameLayout flWrap,
      @NonNull ImageView ivDelete, @NonNull ConstraintLayout rlBubble,
      @NonNull RelativeLayout rlDeleteArea, @NonNull ConstraintLayout rlMovableArea,
      @NonNull View viewImmovableArea, @NonNull View viewReset) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.flWrap = flWrap;
    this.ivDelete = ivDelete;
    this.rlBubble = rlBubble;
    this.rlDeleteArea = rlDeleteArea;
    this.rlMovableArea = rlMovableArea;
    this.viewImmovableArea = viewImmovableArea;
    this.viewReset = viewReset;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the next lines instead of by the inflater, so parent must not
    // be null when it is true.
    View root = inflater.inflate(R.layout.view_voice_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the lookups search only this layout's
    // subtree even after it has been attached.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all eight ids; a different root type throws
   * ClassCastException at construction, and a missing id throws NullPointerException.
   */
  @NonNull
  public static LantaRenNoticeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.edt_content;
      // NoticeEditView is cast directly, so the layout element for edt_content must be that class
      // or a subclass of it.
      NoticeEditView edtContent = (NoticeEditView) ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.fl_wrap;
      FrameLayout flWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWrap == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_bubble;
      ConstraintLayout rlBubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBubble == null) {
        break missingId;
      }

      id = R.id.rl_delete_area;
      RelativeLayout rlDeleteArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteArea == null) {
        break missingId;
      }

      id = R.id.rl_movable_area;
      ConstraintLayout rlMovableArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMovableArea == null) {
        break missingId;
      }

      id = R.id.view_immovable_area;
      // view_immovable_area and view_reset need no cast, so they may be any View type; only their
      // presence is checked.
      View viewImmovableArea = ViewBindings.findChildViewById(rootView, id);
      if (viewImmovableArea == null) {
        break missingId;
      }

      id = R.id.view_reset;
      View viewReset = ViewBindings.findChildViewById(rootView, id);
      if (viewReset == null) {
        break missingId;
      }

      // All eight lookups succeeded; the arguments follow the constructor's parameter order.
      return new LantaRenNoticeBinding((LinearLayout) rootView, edtContent, flWrap, ivDelete,
          rlBubble, rlDeleteArea, rlMovableArea, viewImmovableArea, viewReset);
    }
    // The name comes from the resources of the view passed to bind, so a tree inflated with other
    // resources gives the name from those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
