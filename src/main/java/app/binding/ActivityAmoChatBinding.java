/*
 * Holds typed references to the views of the chat screen layout, so callers reach them without
 * repeated id lookups. The static inflate methods build that layout and then look up each required
 * child by id, in a fixed order, inside one labeled block. The first lookup that returns null
 * breaks out of the block, and a NullPointerException names that id. When every lookup succeeds,
 * the found views and the nested bindings wrapped around included sub-layouts go to the
 * constructor, and two more views are attached afterwards through public mutable fields. getRoot
 * returns the inflated root for the caller to attach or display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.obvovik.amo.R;
import com.obvovik.app.widget.audio.AmoRecordView;

import androidx.viewbinding.ViewBindings;

/**
 * Every final field is assigned once in the constructor; only layoutIntimacyTip and
 * layoutRecommend are mutable, and the public constructor leaves them unset.
 */
public final class ActivityAmoChatBinding implements ViewBinding {
  /**
   * The top of the inflated layout and the value getRoot returns. inflate casts the inflated view
   * to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout animaLoading;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Found under id camera; several fields here are named differently from the ids they come from.
   */
  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final KPSwitchFSPanelLinearLayout chatBottomEmojiLayout;

  @NonNull
  public final ConstraintLayout chatLayout;

  /**
   * Holds the binding built by ViewChatEmojiBinding.bind over the view with id
   * chat_media_emoji_layout, not that view itself.
   */
  @NonNull
  public final ViewChatEmojiBinding chatMediaEmojiLayout;

  /**
   * Built by passing the view with id chat_media_tease_layout to the ChatMediaTeaseBinding
   * constructor after a cast to RecyclerView, so that view must be a RecyclerView.
   */
  @NonNull
  public final ChatMediaTeaseBinding chatMediaTeaseLayout;

  @NonNull
  public final RecyclerView chatSearchStickerRecyclerView;

  @NonNull
  public final ConstraintLayout clMatch;

  @NonNull
  public final ConstraintLayout clQuickStatements;

  @NonNull
  public final ConstraintLayout clReceiveGift;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final Group groupBigTip;

  @NonNull
  public final Group groupSmallTip;

  @NonNull
  public final View guideView;

  /**
   * Found under id ib_privacy_media_entry.
   */
  @NonNull
  public final ImageButton selroViaEntryButton;

  /**
   * Typed ConstraintLayout despite its img prefix, because inflate casts the view with id
   * imgBigTip to that type; imgSmallTip is handled the same way.
   */
  @NonNull
  public final ConstraintLayout imgBigTip;

  @NonNull
  public final ImageView imgCloseNotificationTip;

  /**
   * Found under id imgGift.
   */
  @NonNull
  public final ImageButton imgGiftButton;

  @NonNull
  public final ImageView imgGiftTipDot;

  @NonNull
  public final ImageView imgRecordVoice;

  @NonNull
  public final ImageView imgRefreshQuickStatements;

  @NonNull
  public final SimpleDraweeView imgSenderAvatar;

  @NonNull
  public final ConstraintLayout imgSmallTip;

  /**
   * Typed TextView even though its name starts with img; the cast in inflate fixes the type.
   */
  @NonNull
  public final TextView imgVoiceTip;

  @NonNull
  public final IncludeChatOnboardingRoundsBinding includeChatOnboardingRounds;

  /**
   * Built through the binding's constructor with the include cast to LinearLayout, rather than
   * through a bind call.
   */
  @NonNull
  public final IncludeChatOnboardingTopBarBinding includeChatOnboardingTopBar;

  @NonNull
  public final ImageView ivQuickReplyRefreshTypeAll;

  @NonNull
  public final LinearLayout linQuickAndNextMessage;

  @NonNull
  public final SimpleDraweeView matchAvatar;

  /**
   * Found under id message_recyclerview.
   */
  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final QuickStatementBinding quickStatement;

  @NonNull
  public final AmoRecordView recordView;

  @NonNull
  public final RecyclerView rvQuickStatements;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final SVGAImageView svgaAnimationView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the binding made by AmoToolbarChatBinding.bind over the view with id toolbar, not that
   * view.
   */
  @NonNull
  public final AmoToolbarChatBinding toolbar;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvEnablePush;

  @NonNull
  public final TextView tvGiftExpireTime;

  @NonNull
  public final TextView tvGiftTip;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvNewMessageDisplay;

  @NonNull
  public final TextView tvQuickReply;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final View vLine;

  /**
   * Found under id v_privacy_media_dot.
   */
  @NonNull
  public final View vSelroViaDot;

  @NonNull
  public final AnimView vapAnimationView;

  /** The intimacy tip over the chat (R.id.layout_intimacy_tip); set by bind. */
  public ViewBinding layoutIntimacyTip;

  /** The recommended users bar (R.id.layout_recommend); set by bind. */
  public View layoutRecommend;

  public ActivityAmoChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout animaLoading,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageButton cameraButton,
      @NonNull KPSwitchFSPanelLinearLayout chatBottomEmojiLayout,
      @NonNull ConstraintLayout chatLayout, @NonNull ViewChatEmojiBinding chatMediaEmojiLayout,
      @NonNull ChatMediaTeaseBinding chatMediaTeaseLayout,
      @NonNull RecyclerView chatSearchStickerRecyclerView, @NonNull ConstraintLayout clMatch,
      @NonNull ConstraintLayout clQuickStatements, @NonNull ConstraintLayout clReceiveGift,
      @NonNull AppCompatEditText editText, @NonNull ImageButton emojiButton,
      @NonNull Group groupBigTip, @NonNull Group groupSmallTip, @NonNull View guideView,
      @NonNull ImageButton selroViaEntryButton, @NonNull ConstraintLayout imgBigTip,
      @NonNull ImageView imgCloseNotificationTip, @NonNull ImageButton imgGiftButton,
      @NonNull ImageView imgGiftTipDot, @NonNull ImageView imgRecordVoice,
      @NonNull ImageView imgRefreshQuickStatements, @NonNull SimpleDraweeView imgSenderAvatar,
      @NonNull ConstraintLayout imgSmallTip, @NonNull TextView imgVoiceTip,
      @NonNull IncludeChatOnboardingRoundsBinding includeChatOnboardingRounds,
      @NonNull IncludeChatOnboardingTopBarBinding includeChatOnboardingTopBar,
      @NonNull ImageView ivQuickReplyRefreshTypeAll,
      @NonNull LinearLayout linQuickAndNextMessage, @NonNull SimpleDraweeView matchAvatar,
      @NonNull RecyclerView messageRecyclerView, @NonNull QuickStatementBinding quickStatement,
      @NonNull AmoRecordView recordView, @NonNull RecyclerView rvQuickStatements,
      @NonNull ImageButton sendButton, @NonNull SVGAImageView svgaAnimationView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AmoToolbarChatBinding toolbar,
      @NonNull TextView tvEnable, @NonNull TextView tvEnablePush,
      @NonNull TextView tvGiftExpireTime, @NonNull TextView tvGiftTip, @NonNull TextView tvMatch,
      @NonNull TextView tvMatchTime, @NonNull TextView tvNewMessageDisplay,
      @NonNull TextView tvQuickReply, @NonNull TextView tvReceive, @NonNull View vLine,
      @NonNull View vSelroViaDot, @NonNull AnimView vapAnimationView) {
    this.rootView = rootView;
    this.animaLoading = animaLoading;
    this.bottomLayout = bottomLayout;
    this.cameraButton = cameraButton;
    this.chatBottomEmojiLayout = chatBottomEmojiLayout;
    this.chatLayout = chatLayout;
    this.chatMediaEmojiLayout = chatMediaEmojiLayout;
    this.chatMediaTeaseLayout = chatMediaTeaseLayout;
    this.chatSearchStickerRecyclerView = chatSearchStickerRecyclerView;
    this.clMatch = clMatch;
    this.clQuickStatements = clQuickStatements;
    this.clReceiveGift = clReceiveGift;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.groupBigTip = groupBigTip;
    this.groupSmallTip = groupSmallTip;
    this.guideView = guideView;
    this.selroViaEntryButton = selroViaEntryButton;
    this.imgBigTip = imgBigTip;
    this.imgCloseNotificationTip = imgCloseNotificationTip;
    this.imgGiftButton = imgGiftButton;
    this.imgGiftTipDot = imgGiftTipDot;
    this.imgRecordVoice = imgRecordVoice;
    this.imgRefreshQuickStatements = imgRefreshQuickStatements;
    this.imgSenderAvatar = imgSenderAvatar;
    this.imgSmallTip = imgSmallTip;
    this.imgVoiceTip = imgVoiceTip;
    this.includeChatOnboardingRounds = includeChatOnboardingRounds;
    this.includeChatOnboardingTopBar = includeChatOnboardingTopBar;
    this.ivQuickReplyRefreshTypeAll = ivQuickReplyRefreshTypeAll;
    this.linQuickAndNextMessage = linQuickAndNextMessage;
    this.matchAvatar = matchAvatar;
    this.messageRecyclerView = messageRecyclerView;
    this.quickStatement = quickStatement;
    this.recordView = recordView;
    this.rvQuickStatements = rvQuickStatements;
    this.sendButton = sendButton;
    this.svgaAnimationView = svgaAnimationView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEnable = tvEnable;
    this.tvEnablePush = tvEnablePush;
    this.tvGiftExpireTime = tvGiftExpireTime;
    this.tvGiftTip = tvGiftTip;
    this.tvMatch = tvMatch;
    this.tvMatchTime = tvMatchTime;
    this.tvNewMessageDisplay = tvNewMessageDisplay;
    this.tvQuickReply = tvQuickReply;
    this.tvReceive = tvReceive;
    this.vLine = vLine;
    this.vSelroViaDot = vSelroViaDot;
    this.vapAnimationView = vapAnimationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same FrameLayout that inflate passed in as rootView, meaning the whole inflated
    // layout rather than any one child.
    return rootView;
  }

  @NonNull
  public static ActivityAmoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add it to the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static ActivityAmoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent. Passing parent still lets the inflater build the root's layout params from it, and
    // the attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_amo_chat, parent, false);
    if (attachToParent) {
      // The root is added before any lookup runs, so if a required view turns out to be missing,
      // the root is already inside parent when the exception is thrown.
      parent.addView(root);
    }
    // Every required view is looked up in turn; the first one missing is reported by name.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that failed.
    // The block exits only by the return at its end or by a break, and a break lands at the
    // resource-name lookup after the block.
    missingId: {
      id = R.id.animaLoading;
      // findChildViewById returns null when no view with this id is found. If a view with the id
      // exists but has another type, the cast throws ClassCastException instead of producing the
      // missing-view message, and the same holds for every typed lookup below.
      FrameLayout animaLoading = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (animaLoading == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageButton cameraButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.chat_bottom_emoji_layout;
      KPSwitchFSPanelLinearLayout chatBottomEmojiLayout = (KPSwitchFSPanelLinearLayout) ViewBindings.findChildViewById(root, id);
      if (chatBottomEmojiLayout == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ConstraintLayout chatLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_media_emoji_layout;
      // Kept as a plain View because only the nested binding needs it. The null check runs before
      // bind, so a missing include is reported under chat_media_emoji_layout.
      View chatMediaEmojiLayout = ViewBindings.findChildViewById(root, id);
      if (chatMediaEmojiLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so whatever its bind call does
      // happens before the later lookups run.
      ViewChatEmojiBinding chatMediaEmojiBinding = ViewChatEmojiBinding.bind(chatMediaEmojiLayout);

      id = R.id.chat_media_tease_layout;
      View chatMediaTeaseLayout = ViewBindings.findChildViewById(root, id);
      if (chatMediaTeaseLayout == null) {
        break missingId;
      }
      // Unlike the emoji include, this one is wrapped through a constructor with a cast, so a view
      // of another type fails with ClassCastException.
      ChatMediaTeaseBinding chatMediaTeaseBinding = new ChatMediaTeaseBinding((RecyclerView) chatMediaTeaseLayout);

      id = R.id.chat_search_sticker_recycler_view;
      RecyclerView chatSearchStickerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (chatSearchStickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.clMatch;
      ConstraintLayout clMatch = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (clMatch == null) {
        break missingId;
      }

      id = R.id.clNotification;
      // clNotification must exist for inflate to succeed, yet no field keeps it. The same applies
      // to flControlLayout, imgMatchBg, intimacyRulesLayout, rightBarrier, tvNotificationGuide,
      // tvNotificationName, tvSendGift and tvSmallTitle.
      LinearLayout clNotification = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.clQuickStatements;
      ConstraintLayout clQuickStatements = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (clQuickStatements == null) {
        break missingId;
      }

      id = R.id.clReceiveGift;
      ConstraintLayout clReceiveGift = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (clReceiveGift == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageButton emojiButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.flControlLayout;
      FrameLayout flControlLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (flControlLayout == null) {
        break missingId;
      }

      id = R.id.groupBigTip;
      // Group is a ConstraintLayout helper, but it is found and checked the same way as an
      // ordinary child view.
      Group groupBigTip = (Group) ViewBindings.findChildViewById(root, id);
      if (groupBigTip == null) {
        break missingId;
      }

      id = R.id.groupSmallTip;
      Group groupSmallTip = (Group) ViewBindings.findChildViewById(root, id);
      if (groupSmallTip == null) {
        break missingId;
      }

      id = R.id.guideView;
      View guideView = ViewBindings.findChildViewById(root, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ib_privacy_media_entry;
      ImageButton selroViaEntryButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (selroViaEntryButton == null) {
        break missingId;
      }

      id = R.id.imgBigTip;
      ConstraintLayout imgBigTip = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (imgBigTip == null) {
        break missingId;
      }

      id = R.id.imgCloseNotificationTip;
      ImageView imgCloseNotificationTip = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgCloseNotificationTip == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageButton imgGiftButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (imgGiftButton == null) {
        break missingId;
      }

      id = R.id.imgGiftTipDot;
      ImageView imgGiftTipDot = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgGiftTipDot == null) {
        break missingId;
      }

      id = R.id.imgMatchBg;
      // Another view that is required to be present but is never stored on the binding.
      ImageView imgMatchBg = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgMatchBg == null) {
        break missingId;
      }

      id = R.id.imgRecordVoice;
      ImageView imgRecordVoice = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgRecordVoice == null) {
        break missingId;
      }

      id = R.id.imgRefreshQuickStatements;
      ImageView imgRefreshQuickStatements = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgRefreshQuickStatements == null) {
        break missingId;
      }

      id = R.id.imgSenderAvatar;
      SimpleDraweeView imgSenderAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, id);
      if (imgSenderAvatar == null) {
        break missingId;
      }

      id = R.id.imgSmallTip;
      ConstraintLayout imgSmallTip = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (imgSmallTip == null) {
        break missingId;
      }

      id = R.id.imgVoiceTip;
      TextView imgVoiceTip = (TextView) ViewBindings.findChildViewById(root, id);
      if (imgVoiceTip == null) {
        break missingId;
      }

      id = R.id.include_chat_onboarding_rounds;
      View includeChatOnboardingRounds = ViewBindings.findChildViewById(root, id);
      if (includeChatOnboardingRounds == null) {
        break missingId;
      }
      // Wrapped through bind, whereas the top bar include below goes through a constructor with a
      // cast.
      IncludeChatOnboardingRoundsBinding includeChatOnboardingRoundsBinding = IncludeChatOnboardingRoundsBinding.bind(includeChatOnboardingRounds);

      id = R.id.include_chat_onboarding_top_bar;
      View includeChatOnboardingTopBar = ViewBindings.findChildViewById(root, id);
      if (includeChatOnboardingTopBar == null) {
        break missingId;
      }
      // The include's top element must be a LinearLayout, or this cast throws ClassCastException.
      IncludeChatOnboardingTopBarBinding includeChatOnboardingTopBarBinding = new IncludeChatOnboardingTopBarBinding((LinearLayout) includeChatOnboardingTopBar);

      id = R.id.intimacy_rules_layout;
      // Required to be present but not stored; removing it from the layout would make every
      // inflate fail with its name in the message.
      FrameLayout intimacyRulesLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (intimacyRulesLayout == null) {
        break missingId;
      }

      id = R.id.ivQuickReplyRefreshTypeAll;
      ImageView ivQuickReplyRefreshTypeAll = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivQuickReplyRefreshTypeAll == null) {
        break missingId;
      }

      id = R.id.linQuickAndNextMessage;
      LinearLayout linQuickAndNextMessage = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (linQuickAndNextMessage == null) {
        break missingId;
      }

      id = R.id.matchAvatar;
      SimpleDraweeView matchAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, id);
      if (matchAvatar == null) {
        break missingId;
      }

      id = R.id.message_recyclerview;
      RecyclerView messageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.quickStatement;
      View quickStatement = ViewBindings.findChildViewById(root, id);
      if (quickStatement == null) {
        break missingId;
      }
      // Wrapped through bind like the emoji include; the field keeps the binding rather than this
      // view.
      QuickStatementBinding quickStatementBinding = QuickStatementBinding.bind(quickStatement);

      id = R.id.recordView;
      AmoRecordView recordView = (AmoRecordView) ViewBindings.findChildViewById(root, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.right_barrier;
      // A Barrier only needs to be present here; it is never stored.
      Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(root, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.rvQuickStatements;
      RecyclerView rvQuickStatements = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (rvQuickStatements == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.svga_animation_view;
      SVGAImageView svgaAnimationView = (SVGAImageView) ViewBindings.findChildViewById(root, id);
      if (svgaAnimationView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and wrapped by AmoToolbarChatBinding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      AmoToolbarChatBinding toolbarBinding = AmoToolbarChatBinding.bind(toolbar);

      id = R.id.tvEnable;
      TextView tvEnable = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvEnablePush;
      TextView tvEnablePush = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvEnablePush == null) {
        break missingId;
      }

      id = R.id.tvGiftExpireTime;
      TextView tvGiftExpireTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvGiftExpireTime == null) {
        break missingId;
      }

      id = R.id.tvGiftTip;
      TextView tvGiftTip = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvGiftTip == null) {
        break missingId;
      }

      id = R.id.tvMatch;
      TextView tvMatch = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_new_message_display;
      TextView tvNewMessageDisplay = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNewMessageDisplay == null) {
        break missingId;
      }

      id = R.id.tv_notification_guide;
      // tvNotificationGuide and tvNotificationName are both checked but kept nowhere on the
      // binding.
      TextView tvNotificationGuide = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNotificationGuide == null) {
        break missingId;
      }

      id = R.id.tv_notification_name;
      TextView tvNotificationName = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNotificationName == null) {
        break missingId;
      }

      id = R.id.tvQuickReply;
      TextView tvQuickReply = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvQuickReply == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView tvSendGift = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      // The last of the required views that are never stored.
      TextView tvSmallTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(root, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_privacy_media_dot;
      View vSelroViaDot = ViewBindings.findChildViewById(root, id);
      if (vSelroViaDot == null) {
        break missingId;
      }

      id = R.id.vap_animation_view;
      // The last of the typed lookups; after it, only the two views the constructor does not take
      // remain.
      AnimView vapAnimationView = (AnimView) ViewBindings.findChildViewById(root, id);
      if (vapAnimationView == null) {
        break missingId;
      }

      // id is assigned inside the call, so if this view is missing the error names
      // layout_intimacy_tip.
      View layoutIntimacyTip = ViewBindings.findChildViewById(root, id = R.id.layout_intimacy_tip);
      // layout_recommend is searched, and id switched to it, only when the intimacy tip exists.
      // Example: with the tip present but layout_recommend absent, id ends as layout_recommend and
      // that name is reported. With the tip absent, id stays layout_intimacy_tip and the second
      // search never runs.
      View layoutRecommend = layoutIntimacyTip == null ? null : ViewBindings.findChildViewById(root, id = R.id.layout_recommend);
      // Both views are required; either one missing ends inflate the same way as the earlier
      // lookups.
      if (layoutIntimacyTip == null || layoutRecommend == null) {
        break missingId;
      }

      // The cast of root to FrameLayout requires the layout's top element to be a FrameLayout, or
      // ClassCastException is thrown even though every child was found.
      ActivityAmoChatBinding binding = new ActivityAmoChatBinding((FrameLayout) root, animaLoading, bottomLayout,
          cameraButton, chatBottomEmojiLayout, chatLayout, chatMediaEmojiBinding,
          chatMediaTeaseBinding, chatSearchStickerRecyclerView, clMatch, clQuickStatements,
          clReceiveGift, editText, emojiButton, groupBigTip, groupSmallTip, guideView,
          selroViaEntryButton, imgBigTip, imgCloseNotificationTip, imgGiftButton, imgGiftTipDot,
          imgRecordVoice, imgRefreshQuickStatements, imgSenderAvatar, imgSmallTip, imgVoiceTip,
          includeChatOnboardingRoundsBinding, includeChatOnboardingTopBarBinding,
          ivQuickReplyRefreshTypeAll, linQuickAndNextMessage, matchAvatar, messageRecyclerView,
          quickStatementBinding, recordView, rvQuickStatements, sendButton, svgaAnimationView,
          swipeRefreshLayout, toolbarBinding, tvEnable, tvEnablePush, tvGiftExpireTime, tvGiftTip,
          tvMatch, tvMatchTime, tvNewMessageDisplay, tvQuickReply, tvReceive, vLine,
          vSelroViaDot, vapAnimationView);
      // The field is typed ViewBinding, so the found view is wrapped in a lambda that implements
      // that interface's single method, getRoot, and returns the captured, effectively final
      // local.
      binding.layoutIntimacyTip = () -> layoutIntimacyTip;
      // Assigned after construction because the constructor has no parameter for this view.
      binding.layoutRecommend = layoutRecommend;
      // The only normal exit; by this point every required lookup and both late lookups have
      // succeeded.
      return binding;
    }
    // Reached only through a break. getResourceName turns the failing id into its full name in the
    // form package:type/entry, so a missing send button gives a message ending in id/send_button.
    String missingId = root.getResources().getResourceName(id);
    // A missing required view surfaces here as a NullPointerException, so inflate never returns a
    // binding that lacks one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
