/*
 * Holds typed references to the views of the call screen layout, so callers avoid repeated
 * findViewById lookups. A caller uses one of the two inflate methods. They inflate
 * R.layout.activity_chat_call, optionally add it to a parent, then look up each required child by
 * id. They either build a ChatCallBinding from the found views or throw on the first id that is
 * absent. The resulting object never changes: every field is final and assigned once in the
 * constructor, and getRoot hands back the inflated ConstraintLayout for setContentView or addView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.srain.cube.views.CheckImageButton;
import com.tencent.qgame.animplayer.AnimView;
import com.obvovik.amo.R;
import com.obvovik.app.view.UserAvatarDraweeView;
import com.obvovik.app.view.text.UserNameTextView;

public final class ChatCallBinding implements ViewBinding {
  /**
   * Same object as the inflated layout root; getRoot returns it, and every other field was found
   * by searching beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarDraweeView background;

  @NonNull
  public final ConstraintLayout clCountTime;

  @NonNull
  public final ImageView imgGift;

  /**
   * Field names are the camel-case forms of the snake-case ids, so svgaAnimationView is
   * R.id.svga_animation_view and voiceHandsFree is R.id.voice_hands_free, which matters when
   * matching fields to the layout XML.
   */
  @NonNull
  public final SVGAImageView svgaAnimationView;

  @NonNull
  public final TextView tvDisconnectTime;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final UserNameTextView userNickname;

  @NonNull
  public final AnimView vapAnimationView;

  @NonNull
  public final ImageButton voiceAnswer;

  @NonNull
  public final RelativeLayout voiceCallLayout;

  @NonNull
  public final ImageButton voiceCancel;

  @NonNull
  public final ImageButton voiceFullscreenExit;

  @NonNull
  public final CheckImageButton voiceHandsFree;

  @NonNull
  public final LinearLayout voiceHandsFreeLayout;

  @NonNull
  public final TextView voiceHandsFreeTitle;

  @NonNull
  public final CheckImageButton voiceMute;

  @NonNull
  public final LinearLayout voiceMuteLayout;

  @NonNull
  public final TextView voiceMuteTitle;

  @NonNull
  public final TextView voiceNetworkStatus;

  @NonNull
  public final RelativeLayout voiceReceiveLayout;

  @NonNull
  public final ImageButton voiceReject;

  @NonNull
  public final TextView voiceStatus;

  @NonNull
  public final Chronometer voiceTime;

  /**
   * Stores the given views without checking them; the non-null promise comes from inflate, which
   * calls this only after every lookup succeeded, so a direct caller has to supply views from this
   * same layout to keep that promise.
   */
  public ChatCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarDraweeView background, @NonNull ConstraintLayout clCountTime,
      @NonNull ImageView imgGift, @NonNull SVGAImageView svgaAnimationView,
      @NonNull TextView tvDisconnectTime, @NonNull TextView tvTopUp,
      @NonNull UserNameTextView userNickname, @NonNull AnimView vapAnimationView,
      @NonNull ImageButton voiceAnswer, @NonNull RelativeLayout voiceCallLayout,
      @NonNull ImageButton voiceCancel, @NonNull ImageButton voiceFullscreenExit,
      @NonNull CheckImageButton voiceHandsFree, @NonNull LinearLayout voiceHandsFreeLayout,
      @NonNull TextView voiceHandsFreeTitle, @NonNull CheckImageButton voiceMute,
      @NonNull LinearLayout voiceMuteLayout, @NonNull TextView voiceMuteTitle,
      @NonNull TextView voiceNetworkStatus, @NonNull RelativeLayout voiceReceiveLayout,
      @NonNull ImageButton voiceReject, @NonNull TextView voiceStatus,
      @NonNull Chronometer voiceTime) {
    this.rootView = rootView;
    this.background = background;
    this.clCountTime = clCountTime;
    this.imgGift = imgGift;
    this.svgaAnimationView = svgaAnimationView;
    this.tvDisconnectTime = tvDisconnectTime;
    this.tvTopUp = tvTopUp;
    this.userNickname = userNickname;
    this.vapAnimationView = vapAnimationView;
    this.voiceAnswer = voiceAnswer;
    this.voiceCallLayout = voiceCallLayout;
    this.voiceCancel = voiceCancel;
    this.voiceFullscreenExit = voiceFullscreenExit;
    this.voiceHandsFree = voiceHandsFree;
    this.voiceHandsFreeLayout = voiceHandsFreeLayout;
    this.voiceHandsFreeTitle = voiceHandsFreeTitle;
    this.voiceMute = voiceMute;
    this.voiceMuteLayout = voiceMuteLayout;
    this.voiceMuteTitle = voiceMuteTitle;
    this.voiceNetworkStatus = voiceNetworkStatus;
    this.voiceReceiveLayout = voiceReceiveLayout;
    this.voiceReject = voiceReject;
    this.voiceStatus = voiceStatus;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value returned is the layout's own top view rather than
    // the parent; the parent is still passed so the root's layout params are generated for that
    // parent type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_chat_call, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is looked up in order; the first missing one is reported by name.
    int id;
    // id always holds the id of the lookup in progress, so when a break leaves this labelled block
    // the code after it knows which view was missing; the success path leaves only through the
    // return at its end.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the root's descendants, not root itself, and yields null when
      // no view has the id; a view with the id but of another class fails the implicit generic
      // cast with ClassCastException instead.
      UserAvatarDraweeView background = ViewBindings.findChildViewById(root, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.clCountTime;
      ConstraintLayout clCountTime = ViewBindings.findChildViewById(root, id);
      if (clCountTime == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(root, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.svga_animation_view;
      SVGAImageView svgaAnimationView = ViewBindings.findChildViewById(root, id);
      if (svgaAnimationView == null) {
        break missingId;
      }

      id = R.id.tvDisconnectTime;
      TextView tvDisconnectTime = ViewBindings.findChildViewById(root, id);
      if (tvDisconnectTime == null) {
        break missingId;
      }

      // tvInsufficientTime must be present but is not kept in a field, so a layout without it
      // still fails here even though no field exposes it.
      id = R.id.tvInsufficientTime;
      TextView tvInsufficientTime = ViewBindings.findChildViewById(root, id);
      if (tvInsufficientTime == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      TextView tvTopUp = ViewBindings.findChildViewById(root, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      UserNameTextView userNickname = ViewBindings.findChildViewById(root, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.vap_animation_view;
      AnimView vapAnimationView = ViewBindings.findChildViewById(root, id);
      if (vapAnimationView == null) {
        break missingId;
      }

      id = R.id.voice_answer;
      ImageButton voiceAnswer = ViewBindings.findChildViewById(root, id);
      if (voiceAnswer == null) {
        break missingId;
      }

      // voiceAnswerLayout, voiceAnswerTitle and the matching cancel and reject layout and title
      // views below are likewise checked only for presence and dropped after the lookup.
      id = R.id.voice_answer_layout;
      LinearLayout voiceAnswerLayout = ViewBindings.findChildViewById(root, id);
      if (voiceAnswerLayout == null) {
        break missingId;
      }

      id = R.id.voice_answer_title;
      TextView voiceAnswerTitle = ViewBindings.findChildViewById(root, id);
      if (voiceAnswerTitle == null) {
        break missingId;
      }

      id = R.id.voice_call_layout;
      RelativeLayout voiceCallLayout = ViewBindings.findChildViewById(root, id);
      if (voiceCallLayout == null) {
        break missingId;
      }

      id = R.id.voice_cancel;
      ImageButton voiceCancel = ViewBindings.findChildViewById(root, id);
      if (voiceCancel == null) {
        break missingId;
      }

      id = R.id.voice_cancel_layout;
      LinearLayout voiceCancelLayout = ViewBindings.findChildViewById(root, id);
      if (voiceCancelLayout == null) {
        break missingId;
      }

      id = R.id.voice_cancel_title;
      TextView voiceCancelTitle = ViewBindings.findChildViewById(root, id);
      if (voiceCancelTitle == null) {
        break missingId;
      }

      id = R.id.voice_fullscreen_exit;
      ImageButton voiceFullscreenExit = ViewBindings.findChildViewById(root, id);
      if (voiceFullscreenExit == null) {
        break missingId;
      }

      id = R.id.voice_hands_free;
      CheckImageButton voiceHandsFree = ViewBindings.findChildViewById(root, id);
      if (voiceHandsFree == null) {
        break missingId;
      }

      id = R.id.voice_hands_free_layout;
      LinearLayout voiceHandsFreeLayout = ViewBindings.findChildViewById(root, id);
      if (voiceHandsFreeLayout == null) {
        break missingId;
      }

      id = R.id.voice_hands_free_title;
      TextView voiceHandsFreeTitle = ViewBindings.findChildViewById(root, id);
      if (voiceHandsFreeTitle == null) {
        break missingId;
      }

      id = R.id.voice_mute;
      CheckImageButton voiceMute = ViewBindings.findChildViewById(root, id);
      if (voiceMute == null) {
        break missingId;
      }

      id = R.id.voice_mute_layout;
      LinearLayout voiceMuteLayout = ViewBindings.findChildViewById(root, id);
      if (voiceMuteLayout == null) {
        break missingId;
      }

      id = R.id.voice_mute_title;
      TextView voiceMuteTitle = ViewBindings.findChildViewById(root, id);
      if (voiceMuteTitle == null) {
        break missingId;
      }

      id = R.id.voice_network_status;
      TextView voiceNetworkStatus = ViewBindings.findChildViewById(root, id);
      if (voiceNetworkStatus == null) {
        break missingId;
      }

      id = R.id.voice_receive_layout;
      RelativeLayout voiceReceiveLayout = ViewBindings.findChildViewById(root, id);
      if (voiceReceiveLayout == null) {
        break missingId;
      }

      id = R.id.voice_reject;
      ImageButton voiceReject = ViewBindings.findChildViewById(root, id);
      if (voiceReject == null) {
        break missingId;
      }

      id = R.id.voice_reject_layout;
      LinearLayout voiceRejectLayout = ViewBindings.findChildViewById(root, id);
      if (voiceRejectLayout == null) {
        break missingId;
      }

      id = R.id.voice_reject_title;
      TextView voiceRejectTitle = ViewBindings.findChildViewById(root, id);
      if (voiceRejectTitle == null) {
        break missingId;
      }

      id = R.id.voice_status;
      TextView voiceStatus = ViewBindings.findChildViewById(root, id);
      if (voiceStatus == null) {
        break missingId;
      }

      id = R.id.voice_time;
      Chronometer voiceTime = ViewBindings.findChildViewById(root, id);
      if (voiceTime == null) {
        break missingId;
      }

      // Reached only after all 30 lookups found a view; 23 of them become fields and seven are
      // left out. The cast assumes the layout's top element is a ConstraintLayout, and any other
      // root type throws ClassCastException here.
      return new ChatCallBinding((ConstraintLayout) root, background, clCountTime, imgGift,
          svgaAnimationView, tvDisconnectTime, tvTopUp, userNickname, vapAnimationView,
          voiceAnswer, voiceCallLayout, voiceCancel, voiceFullscreenExit, voiceHandsFree,
          voiceHandsFreeLayout, voiceHandsFreeTitle, voiceMute, voiceMuteLayout, voiceMuteTitle,
          voiceNetworkStatus, voiceReceiveLayout, voiceReject, voiceStatus, voiceTime);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view instead of a raw integer; when several views are missing only the first in lookup
    // order is named, for example background before voiceTime.
    String missingId = root.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that does not match this class; the inflated
    // tree is not returned, and if attachToParent was true it remains attached to the parent
    // because addView ran before the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
