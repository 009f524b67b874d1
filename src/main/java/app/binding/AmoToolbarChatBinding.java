/*
 * Wraps the inflated amo_toolbar_chat view tree so callers get typed references to its toolbar
 * views instead of repeated lookups. inflate creates the tree from the layout resource, attaches
 * it if asked, and passes it to bind. bind can also wrap a tree that was inflated elsewhere; it
 * resolves each child by ID in a fixed nested order and builds the holder. If any child is absent,
 * binding stops with an exception before a holder exists, so an instance built by bind holds
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the amo_toolbar_chat layout.
 */
public final class AmoToolbarChatBinding implements ViewBinding {

  /**
   * The root view passed to bind; getRoot returns it, and clRoot refers to the same object.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout clUserInfo;

  public final SimpleDraweeView imgAvatar;

  public final ImageButton ivVoice;

  public final LinearLayout llHasOpenLantaRen;

  public final ConstraintLayout clRoot;

  public final ImageButton toolbarBack;

  public final ImageButton toolbarMore;

  public final AppCompatTextView toolbarTitle;

  public final TextView tvOnline;

  /**
   * Stores the references as given, with no checks. bind passes its arguments in this positional
   * order, so any change to the parameter order must be matched there.
   */
  public AmoToolbarChatBinding(
      ConstraintLayout rootView, 
      ConstraintLayout clUserInfo, 
      SimpleDraweeView imgAvatar, 
      ImageButton ivVoice, 
      LinearLayout llHasOpenLantaRen, 
      ConstraintLayout clRoot, 
      ImageButton toolbarBack, 
      ImageButton toolbarMore, 
      AppCompatTextView toolbarTitle, 
      TextView tvOnline) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.imgAvatar = imgAvatar;
    this.ivVoice = ivVoice;
    this.llHasOpenLantaRen = llHasOpenLantaRen;
    this.clRoot = clRoot;
    this.toolbarBack = toolbarBack;
    this.toolbarMore = toolbarMore;
    this.toolbarTitle = toolbarTitle;
    this.tvOnline = tvOnline;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  public static AmoToolbarChatBinding inflate(LayoutInflater inflater) {
    return AmoToolbarChatBinding.inflate(inflater, null, false);
  }

  public static AmoToolbarChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here; the explicit addView below does that. Passing
    // parent still lets the inflater build layout params for the root. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.amo_toolbar_chat, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    return bind(root);
  }

  public static AmoToolbarChatBinding bind(View root) {
    // Before each lookup runs, id is set to that lookup's ID, so when a check fails it names the
    // first view that was not found.
    int id;
    
    id = R.id.clUserInfo;
// findChildViewById searches the descendants of root and yields null when nothing matches. A view
// of another type under the same ID throws ClassCastException at the cast instead.
ConstraintLayout clUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.clUserInfo);
    if ( clUserInfo != null) {
      id = R.id.imgAvatar;
      SimpleDraweeView imgAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgAvatar);
      if (imgAvatar != null) {
        id = R.id.ivVoice;
        ImageButton ivVoice = (ImageButton) ViewBindings.findChildViewById(root, R.id.ivVoice);
        if (ivVoice != null) {
          id = R.id.ll_has_open_voice_room;
          LinearLayout llHasOpenLantaRen = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_has_open_voice_room);
          if (llHasOpenLantaRen != null) {
            // The root is cast rather than searched for, so clRoot is the same object as rootView.
            // A root that is not a ConstraintLayout throws here.
            ConstraintLayout clRoot = (ConstraintLayout) root;
            id = R.id.toolbar_back;
            ImageButton toolbarBack = (ImageButton) ViewBindings.findChildViewById(root, R.id.toolbar_back);
            if (toolbarBack != null) {
              id = R.id.toolbarMore;
              ImageButton toolbarMore = (ImageButton) ViewBindings.findChildViewById(root, R.id.toolbarMore);
              if (toolbarMore != null) {
                id = R.id.toolbar_title;
                AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.toolbar_title);
                if (toolbarTitle != null) {
                  id = R.id.tvOnline;
                  TextView tvOnline = (TextView) ViewBindings.findChildViewById(root, R.id.tvOnline);
                  if (tvOnline != null) {
                    id = R.id.voice_room_anim;
                    // This animation view must be present for binding to succeed, but no field
                    // keeps it.
                    LottieAnimationView lantaRenAnim = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.voice_room_anim);
                    if (lantaRenAnim != null) {
                      return new AmoToolbarChatBinding((ConstraintLayout) root, 
                        clUserInfo, imgAvatar, ivVoice, llHasOpenLantaRen, clRoot, toolbarBack, toolbarMore, toolbarTitle, tvOnline
                      );
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName gives the full resource name. For
    // example, if imgAvatar is found but ivVoice is absent, id is R.id.ivVoice and the message
    // ends in id/ivVoice.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
