/*
 * Binds the call screen layout in one pass. inflate builds the tree, then thirty-one required
 * descendants are looked up in a fixed order inside a labeled block, and the first absent one ends
 * the block with a NullPointerException naming its resource. When all are found, twenty-eight of
 * them plus the ConstraintLayout root go to the constructor, which stores each as a final field.
 * The beauty container, status view and insufficient-time text are checked but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.srain.cube.views.CheckImageButton;
import com.tencent.qgame.animplayer.AnimView;
import com.obvovik.amo.R;
import com.obvovik.app.view.StatusBarHeightView;
import com.obvovik.app.view.UserAvatarDraweeView;
import com.obvovik.app.view.text.UserNameTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCallBinding implements ViewBinding {
  /**
   * getRoot returns this same object, so the root and every field belong to one inflated tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountTime;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references, so toggling it
   * changes several controls at once.
   */
  @NonNull
  public final Group groupConnectedBt;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgBeauty;

  @NonNull
  public final SimpleDraweeView imgBigAvatar;

  /**
   * imgBigToAvatar and userAvatar use UserAvatarDraweeView, while imgBigAvatar and imgSmallAvatar
   * are plain SimpleDraweeView; each lookup casts to the declared class.
   */
  @NonNull
  public final UserAvatarDraweeView imgBigToAvatar;

  @NonNull
  public final ImageView imgConnectedCameraChange;

  @NonNull
  public final ImageView imgConnectedHangUp;

  /**
   * CheckImageButton comes from an external library. The lookup casts to it, so a view of another
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final CheckImageButton imgConnectedVideoSwitch;

  @NonNull
  public final CheckImageButton imgConnectedVoiceSwitch;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgReject;

  @NonNull
  public final SimpleDraweeView imgSmallAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView remoteVideoOffTip;

  @NonNull
  public final SVGAImageView svgaAnimationView;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvDisconnectTime;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final UserAvatarDraweeView userAvatar;

  /**
   * Also a Group, so its visibility governs the views it references rather than one view.
   */
  @NonNull
  public final Group userInfoGroup;

  /**
   * The user_nickname lookup casts to UserNameTextView, so the layout must declare that class
   * there.
   */
  @NonNull
  public final UserNameTextView userNickname;

  @NonNull
  public final AnimView vapAnimationView;

  /**
   * The two video containers differ in type. The small one is a QMUIFrameLayout, so its cast fails
   * if the layout declares a plain FrameLayout under that id.
   */
  @NonNull
  public final FrameLayout videoContainerBig;

  @NonNull
  public final QMUIFrameLayout videoContainerSmall;

  /**
   * A Chronometer counts from its base time once started; binding only finds it and does not start
   * it.
   */
  @NonNull
  public final Chronometer voiceCallTimer;

  @NonNull
  public final TextView voiceNetworkStatus;

  @NonNull
  public final TextView waitingText;

  /**
   * Takes every view in field order and assigns each one unchecked. inflate passes its arguments
   * in the same order, so adding a view means changing the parameter list, the assignments and
   * that call together.
   */
  public VideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountTime, @NonNull Group groupConnectedBt,
      @NonNull ImageView imgAnswer, @NonNull ImageView imgBeauty,
      @NonNull SimpleDraweeView imgBigAvatar, @NonNull UserAvatarDraweeView imgBigToAvatar,
      @NonNull ImageView imgConnectedCameraChange, @NonNull ImageView imgConnectedHangUp,
      @NonNull CheckImageButton imgConnectedVideoSwitch,
      @NonNull CheckImageButton imgConnectedVoiceSwitch, @NonNull ImageView imgGift,
      @NonNull ImageView imgReject, @NonNull SimpleDraweeView imgSmallAvatar,
      @NonNull ImageView ivClose, @NonNull TextView remoteVideoOffTip,
      @NonNull SVGAImageView svgaAnimationView, @NonNull TextView tvConnecting,
      @NonNull TextView tvDisconnectTime, @NonNull TextView tvTopUp,
      @NonNull UserAvatarDraweeView userAvatar, @NonNull Group userInfoGroup,
      @NonNull UserNameTextView userNickname, @NonNull AnimView vapAnimationView,
      @NonNull FrameLayout videoContainerBig, @NonNull QMUIFrameLayout videoContainerSmall,
      @NonNull Chronometer voiceCallTimer, @NonNull TextView voiceNetworkStatus,
      @NonNull TextView waitingText) {
    this.rootView = rootView;
    this.clCountTime = clCountTime;
    this.groupConnectedBt = groupConnectedBt;
    this.imgAnswer = imgAnswer;
    this.imgBeauty = imgBeauty;
    this.imgBigAvatar = imgBigAvatar;
    this.imgBigToAvatar = imgBigToAvatar;
    this.imgConnectedCameraChange = imgConnectedCameraChange;
    this.imgConnectedHangUp = imgConnectedHangUp;
    this.imgConnectedVideoSwitch = imgConnectedVideoSwitch;
    this.imgConnectedVoiceSwitch = imgConnectedVoiceSwitch;
    this.imgGift = imgGift;
    this.imgReject = imgReject;
    this.imgSmallAvatar = imgSmallAvatar;
    this.ivClose = ivClose;
    this.remoteVideoOffTip = remoteVideoOffTip;
    this.svgaAnimationView = svgaAnimationView;
    this.tvConnecting = tvConnecting;
    this.tvDisconnectTime = tvDisconnectTime;
    this.tvTopUp = tvTopUp;
    this.userAvatar = userAvatar;
    this.userInfoGroup = userInfoGroup;
    this.userNickname = userNickname;
    this.vapAnimationView = vapAnimationView;
    this.videoContainerBig = videoContainerBig;
    this.videoContainerSmall = videoContainerSmall;
    this.voiceCallTimer = voiceCallTimer;
    this.voiceNetworkStatus = voiceNetworkStatus;
    this.waitingText = waitingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout stored at construction, typed as View to satisfy ViewBinding.
    return rootView;
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than parent, which the later
    // root cast depends on.
    View root = inflater.inflate(R.layout.video_call_activity, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup that comes back null stores its id and breaks out, skipping the return. Later
    // lookups never run, so if imgGift and waitingText are both absent, only imgGift is reported.
    missingId: {
      // beauty_fragment_container must exist as a FrameLayout, though no field keeps it.
      FrameLayout beautyFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.beauty_fragment_container);
      if (beautyFragmentContainer == null) {
        id = R.id.beauty_fragment_container;
        break missingId;
      }
      ConstraintLayout clCountTime = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.clCountTime);
      if (clCountTime == null) {
        id = R.id.clCountTime;
        break missingId;
      }
      Group groupConnectedBt = (Group) ViewBindings.findChildViewById(root, R.id.groupConnectedBt);
      if (groupConnectedBt == null) {
        id = R.id.groupConnectedBt;
        break missingId;
      }
      ImageView imgAnswer = (ImageView) ViewBindings.findChildViewById(root, R.id.imgAnswer);
      if (imgAnswer == null) {
        id = R.id.imgAnswer;
        break missingId;
      }
      ImageView imgBeauty = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBeauty);
      if (imgBeauty == null) {
        id = R.id.imgBeauty;
        break missingId;
      }
      SimpleDraweeView imgBigAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgBigAvatar);
      if (imgBigAvatar == null) {
        id = R.id.imgBigAvatar;
        break missingId;
      }
      UserAvatarDraweeView imgBigToAvatar = (UserAvatarDraweeView) ViewBindings.findChildViewById(root, R.id.imgBigToAvatar);
      if (imgBigToAvatar == null) {
        id = R.id.imgBigToAvatar;
        break missingId;
      }
      ImageView imgConnectedCameraChange = (ImageView) ViewBindings.findChildViewById(root, R.id.imgConnectedCameraChange);
      if (imgConnectedCameraChange == null) {
        id = R.id.imgConnectedCameraChange;
        break missingId;
      }
      ImageView imgConnectedHangUp = (ImageView) ViewBindings.findChildViewById(root, R.id.imgConnectedHangUp);
      if (imgConnectedHangUp == null) {
        id = R.id.imgConnectedHangUp;
        break missingId;
      }
      CheckImageButton imgConnectedVideoSwitch = (CheckImageButton) ViewBindings.findChildViewById(root, R.id.imgConnectedVideoSwitch);
      if (imgConnectedVideoSwitch == null) {
        id = R.id.imgConnectedVideoSwitch;
        break missingId;
      }
      CheckImageButton imgConnectedVoiceSwitch = (CheckImageButton) ViewBindings.findChildViewById(root, R.id.imgConnectedVoiceSwitch);
      if (imgConnectedVoiceSwitch == null) {
        id = R.id.imgConnectedVoiceSwitch;
        break missingId;
      }
      ImageView imgGift = (ImageView) ViewBindings.findChildViewById(root, R.id.imgGift);
      if (imgGift == null) {
        id = R.id.imgGift;
        break missingId;
      }
      ImageView imgReject = (ImageView) ViewBindings.findChildViewById(root, R.id.imgReject);
      if (imgReject == null) {
        id = R.id.imgReject;
        break missingId;
      }
      SimpleDraweeView imgSmallAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.imgSmallAvatar);
      if (imgSmallAvatar == null) {
        id = R.id.imgSmallAvatar;
        break missingId;
      }
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      TextView remoteVideoOffTip = (TextView) ViewBindings.findChildViewById(root, R.id.remote_video_off_tip);
      if (remoteVideoOffTip == null) {
        id = R.id.remote_video_off_tip;
        break missingId;
      }
      // The root cast sits midway. If any of the first sixteen lookups fails, the missing-view
      // error is thrown first. With those present, a root of another type throws
      // ClassCastException here before status is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      // A StatusBarHeightView under id status is required but not stored.
      StatusBarHeightView status = (StatusBarHeightView) ViewBindings.findChildViewById(root, R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }
      SVGAImageView svgaAnimationView = (SVGAImageView) ViewBindings.findChildViewById(root, R.id.svga_animation_view);
      if (svgaAnimationView == null) {
        id = R.id.svga_animation_view;
        break missingId;
      }
      TextView tvConnecting = (TextView) ViewBindings.findChildViewById(root, R.id.tv_connecting);
      if (tvConnecting == null) {
        id = R.id.tv_connecting;
        break missingId;
      }
      TextView tvDisconnectTime = (TextView) ViewBindings.findChildViewById(root, R.id.tvDisconnectTime);
      if (tvDisconnectTime == null) {
        id = R.id.tvDisconnectTime;
        break missingId;
      }
      // tvInsufficientTime must exist as a TextView but has no field.
      TextView tvInsufficientTime = (TextView) ViewBindings.findChildViewById(root, R.id.tvInsufficientTime);
      if (tvInsufficientTime == null) {
        id = R.id.tvInsufficientTime;
        break missingId;
      }
      TextView tvTopUp = (TextView) ViewBindings.findChildViewById(root, R.id.tvTopUp);
      if (tvTopUp == null) {
        id = R.id.tvTopUp;
        break missingId;
      }
      UserAvatarDraweeView userAvatar = (UserAvatarDraweeView) ViewBindings.findChildViewById(root, R.id.user_avatar);
      if (userAvatar == null) {
        id = R.id.user_avatar;
        break missingId;
      }
      Group userInfoGroup = (Group) ViewBindings.findChildViewById(root, R.id.user_info_group);
      if (userInfoGroup == null) {
        id = R.id.user_info_group;
        break missingId;
      }
      UserNameTextView userNickname = (UserNameTextView) ViewBindings.findChildViewById(root, R.id.user_nickname);
      if (userNickname == null) {
        id = R.id.user_nickname;
        break missingId;
      }
      // AnimView, like SVGAImageView above, comes from an external library; it is only found and
      // cast here, with no playback set up.
      AnimView vapAnimationView = (AnimView) ViewBindings.findChildViewById(root, R.id.vapAnimationView);
      if (vapAnimationView == null) {
        id = R.id.vapAnimationView;
        break missingId;
      }
      FrameLayout videoContainerBig = (FrameLayout) ViewBindings.findChildViewById(root, R.id.video_container_big);
      if (videoContainerBig == null) {
        id = R.id.video_container_big;
        break missingId;
      }
      QMUIFrameLayout videoContainerSmall = (QMUIFrameLayout) ViewBindings.findChildViewById(root, R.id.video_container_small);
      if (videoContainerSmall == null) {
        id = R.id.video_container_small;
        break missingId;
      }
      Chronometer voiceCallTimer = (Chronometer) ViewBindings.findChildViewById(root, R.id.voiceCallTimer);
      if (voiceCallTimer == null) {
        id = R.id.voiceCallTimer;
        break missingId;
      }
      TextView voiceNetworkStatus = (TextView) ViewBindings.findChildViewById(root, R.id.voice_network_status);
      if (voiceNetworkStatus == null) {
        id = R.id.voice_network_status;
        break missingId;
      }
      TextView waitingText = (TextView) ViewBindings.findChildViewById(root, R.id.waiting_text);
      if (waitingText == null) {
        id = R.id.waiting_text;
        break missingId;
      }
      // Arguments must follow the constructor's parameter order exactly. Neighbours such as the
      // ImageView and TextView runs share a type, so a swapped pair would still compile but bind
      // the wrong views.
      return new VideoCallBinding(rootLayout, clCountTime, groupConnectedBt,
          imgAnswer, imgBeauty, imgBigAvatar, imgBigToAvatar, imgConnectedCameraChange,
          imgConnectedHangUp, imgConnectedVideoSwitch, imgConnectedVoiceSwitch, imgGift, imgReject,
          imgSmallAvatar, ivClose, remoteVideoOffTip, svgaAnimationView, tvConnecting,
          tvDisconnectTime, tvTopUp, userAvatar, userInfoGroup, userNickname, vapAnimationView,
          videoContainerBig, videoContainerSmall, voiceCallTimer, voiceNetworkStatus, waitingText);
    }
    // Reached only through a break, with id holding the first absent view's id; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
