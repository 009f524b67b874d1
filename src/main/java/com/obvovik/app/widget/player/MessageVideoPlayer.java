/*
 * A chat-message video player built on NormalGSYVideoPlayer. Inline it shows a cover image and a
 * duration label, and a start or thumbnail tap begins playback and opens a full-screen copy of the
 * same class. startWindowFullscreen builds that copy by reflection and wraps it in a FrameLayout
 * in the activity content view, found later by getFullId(). It copies parameters and cover onto
 * the copy, rebinds long-click listeners from the message item tagged on the thumb layout, and
 * hands the shared GSYVideoManager listener to the copy, keeping this instance as last listener.
 * backToNormal and clearFullscreenLayout reverse this through resolveNormalVideoShow, while the
 * changeUiTo...Show overrides and the hideObserver timer decide which controls show.
 */
package com.obvovik.app.widget.player;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import common.ApiConfig;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.obvovik.amo.R;

import register.birthday.watchers.ListElementFactory;

import app.chat.message2.ChatMessageItem;
import app.chat.message2.PictureItem;

import message.PictureMessage;

import app.event.dispatch.SwitchCallback;

import app.net.DpUtil;

import io.reactivex.disposables.Disposable;

import app.video.fullscreen.FullscreenSwitchTask;

import image.BubbleLayout;
import image.ImageLoader;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import listeners.ItemLongClickListener;

import chathandler.ChatMessageLongClickListener;

import media.MediaSize;

import moe.codeest.enviews.ENDownloadView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import io.reactivex.Single;

import app.util5.Disposables;

import app.schedule.Schedulers;

import timeformat.Assertions;

import androidx.transition.TransitionManager;

public class MessageVideoPlayer extends NormalGSYVideoPlayer {

    /**
     * Found in init from the layout and filled by setCoverImage.
     */
    public SimpleDraweeView thumbImage;
    /**
     * Hidden by resolveFullVideoShow while a full-screen copy is up and shown again by
     * resolveNormalVideoShow; its text comes from setDuration.
     */
    public TextView durationText;
    /**
     * Set by setCoverImage and read by startWindowFullscreen before its try block, so
     * setCoverImage must have run before going full screen or that call fails.
     */
    public MediaSize imageSize;
    /**
     * Kept so startWindowFullscreen can load the same cover on the full-screen copy.
     */
    public String coverUrl;
    /**
     * May be null if the layout lacks the view; clicks reach onClick's bottom_start branch and
     * updateStartImage swaps its icon.
     */
    public ImageButton bottomStartButton;


    /**
     * When true, toggleControlsVisibility leaves full screen instead of toggling controls; changed
     * through setToggleThumbClosePlayer.
     */
    public boolean toggleThumbClose = true;
    /**
     * Gives each of the three tap targets that exists the same long-click listener and the same
     * tag, so a long press on any of them can read param back through ApiConfig.
     * startWindowFullscreen calls this for a PictureItem.
     */
    public final <T> void bindListeners(T param) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnLongClickListener(ItemLongClickListener.INSTANCE);
            ApiConfig.setTag(mThumbImageViewLayout, param);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnLongClickListener(ItemLongClickListener.INSTANCE);
            ApiConfig.setTag(mTextureViewContainer, param);
        }
        if (mStartButton != null) {
            mStartButton.setOnLongClickListener(ItemLongClickListener.INSTANCE);
            ApiConfig.setTag(mStartButton, param);
        }
    }
    /**
     * Same shape as bindListeners but installs ChatMessageLongClickListener; startWindowFullscreen
     * picks this one when the tagged item is a PictureMessage.
     */
    public final <T> void bindNoopListeners(T t) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnLongClickListener(ChatMessageLongClickListener.INSTANCE);
            ApiConfig.setTag(mThumbImageViewLayout, t);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnLongClickListener(ChatMessageLongClickListener.INSTANCE);
            ApiConfig.setTag(mTextureViewContainer, t);
        }
        if (mStartButton != null) {
            mStartButton.setOnLongClickListener(ChatMessageLongClickListener.INSTANCE);
            ApiConfig.setTag(mStartButton, t);
        }
    }

    /**
     * Latest five-second timer subscription from toggleControlsVisibility. The changeUiTo...Show
     * methods collapse the top and bottom containers only when this is null or disposed, so
     * controls the user just toggled survive a state change while the timer is pending.
     */
    public ConsumerSingleObserver hideObserver;

    public static final int DEFAULT_TYPE = 0;

    /**
     * startWindowFullscreen looks this signature up by reflection as (Context, Boolean), so the
     * flag must stay a boxed Boolean; with a primitive boolean the lookup would fail and the
     * single-argument constructor would be used instead.
     */
    public MessageVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Used by startWindowFullscreen only when the runtime class has no (Context, Boolean)
     * constructor.
     */
    public MessageVideoPlayer(Context context) {
        super(context);
    }

    public MessageVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ids that init, onClick and updateStartImage look up (thumbImage, duration, bottom_start,
     * back, thumb, surface_container) must exist in this layout or those views stay null.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_chat_message_video_player;
    }

    /**
     * super.init must run first because it inflates getLayoutId() and binds the base views that
     * the following lines read.
     */
    @Override
    public final void init(Context context) {
        super.init(context);

        //display OO:OO while the values haven't avaliable.
        Debuger.enable();
        thumbImage = findViewById(R.id.thumbImage);
        durationText = findViewById(R.id.duration);
        bottomStartButton = findViewById(R.id.bottom_start);
        mCurrentTimeTextView.setText("OO:OO");
        mTotalTimeTextView.setText("OO:OO");
        // Only the full-screen copy shows the back button; its click goes to onClick and leaves
        // full screen.
        if (mBackButton!= null)
            mBackButton.setVisibility(isIfCurrentIsFullscreen()? View.VISIBLE:View.GONE);
        // The thumb layout is forced visible only for states -1, 0 and 7; for any other state at
        // init time its visibility is left as the base class set it.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // Routes the bottom button to this class's onClick, which handles its id separately from
        // the centre start button.
        if (bottomStartButton != null) {
            bottomStartButton.setOnClickListener(this);
        }
        setViewShowState(mBottomProgressBar, View.GONE);
        setViewShowState(mFullscreenButton, View.GONE);
        setViewShowState(mLockScreen, View.GONE);
        setViewShowState(mSmallClose, View.GONE);
        // The list is assigned to the shared manager singleton, so it replaces whatever option
        // list was there and applies to every player using GSYVideoManager.instance(); each init
        // builds a fresh one-element list.
        VideoOptionModel option = new VideoOptionModel("enable-accurate-seek");
        ArrayList<VideoOptionModel> options = new ArrayList<>();
        options.add(option);
        GSYVideoManager.instance().optionList = options;
    }

    /**
     * Called on the inline player in startWindowFullscreen's non-animated path, so it hides this
     * instance's duration label while the copy is shown.
     */
    @Override
    public final void resolveFullVideoShow(Context context, final GSYBaseVideoPlayer gsyBaseVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyBaseVideoPlayer, frameLayout);
        setViewShowState(durationText, View.GONE);
    }

    /**
     * Undoes startWindowFullscreen on the inline player: removes the copy's wrapper, takes back
     * the manager's last state, copies parameters from the full player, swaps the manager listener
     * back, reattaches the texture, restores system bars and finally sets the normal state and
     * shows the duration label.
     */
    @Override
    public final void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // oldF is the copy; its parent is the wrapper FrameLayout added to vp, so the whole
        // wrapper is removed.
        if (oldF != null && oldF.getParent() != null) {    //if it hasn't been removed,remove it
            ViewGroup parent = (ViewGroup) oldF.getParent();
            vp.removeView(parent);
        }
        mCurrentState = getGSYVideoManager().getLastState();
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        // Reverses the listener handoff made at the end of startWindowFullscreen, then clears the
        // saved last listener.
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            Debuger.printfError("onQuitFullscreen");
            mVideoAllCallBack.d();
        }
        mIfCurrentIsFullscreen = false;
        // mSystemUiVisibility was saved in startWindowFullscreen before the bars were hidden.
        if (mHideKey) {
            CommonUtil.showNavKey(mContext, mSystemUiVisibility);
        }
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
        if (getFullscreenButton() != null) {
            getFullscreenButton().setImageResource(getEnlargeImageRes());
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        // Whatever state was restored above, the inline player ends in the normal state, so
        // changeUiToNormal shows the thumbnail again.
        setStateAndUi(CURRENT_STATE_NORMAL);
        setViewShowState(durationText, VISIBLE);

    }

    /**
     * Removes the parent of the view with this id, which for a full-screen copy is its wrapper
     * FrameLayout; if no view has the id, nothing happens.
     */
    public final void removeVideo(ViewGroup vp, int id) {
        View old = vp.findViewById(id);
        if (old != null) {
            if (old.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) old.getParent();
                vp.removeView(viewGroup);
            }
        }
    }

    /**
     * Records this view's on-screen top-left in mListItemRect and its size in mListItemSize for
     * the full-screen animation and backToNormal. Each flag subtracts that bar's height from y,
     * e.g. y 400 with a 60 px status bar and 140 px action bar both set gives 200. context must be
     * an Activity because of the cast.
     */
    public final void saveLocationStatus(Context context, boolean statusBar, boolean actionBar) {
        getLocationOnScreen(mListItemRect);
        int statusBarHeight = CommonUtil.getStatusBarHeight(context);
        int actionBarHeight = CommonUtil.getActionBarHeight((Activity) context);
        if (statusBar) {
            mListItemRect[1] -= statusBarHeight;
        }
        if (actionBar) {
            mListItemRect[1] -= actionBarHeight;
        }
        mListItemSize[0] = getWidth();
        mListItemSize[1] = getHeight();
    }

    /**
     * Stores url and size for a later full-screen copy, then loads the cover into thumbImage at
     * the given width and height.
     */
    public final void setCoverImage(String url, int width, int height) {
        this.coverUrl = url;
        this.imageSize = new MediaSize(width, height);
        ImageLoader loader = ImageLoader.INSTANCE;
        BubbleLayout.Builder builder = new BubbleLayout.Builder().url(url);
        builder.width = width;
        builder.height = height;
        loader.load(thumbImage, builder.build());
    }


    public void setDuration(int duration) {
        durationText.setText(Assertions.formatDuration(duration));
    }

    /**
     * Preconditions: context is an Activity and setCoverImage has run. Returns the new copy, or
     * null if any step inside the try throws; steps before the try are not caught.
     */
    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The copy's cover is scaled to screen width keeping the video's aspect: screen width 1080
        // with imageSize 720x1280 gives 1080 / 720 * 1280 = 1920.
        int finalWidth = DpUtil.screenWidth;
        int finalHeight = (int) (DpUtil.screenWidth * 1f / imageSize.width * imageSize.height);
        //hide actionBar and statusBar for full Screen media
        mSystemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
        // The visibility saved just above is what resolveNormalVideoShow later restores through
        // showNavKey.
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) {
            CommonUtil.hideNavKey(context);
        }
        // Kept so resolveNormalVideoShow can show the same bars again.
        mActionBar = actionBar;
        mStatusBar = statusBar;
        //savings item's information for next recover
        mListItemRect = new int[2];
        mListItemSize = new int[2];
        // Fresh arrays are filled by saveLocationStatus below, so values from an earlier switch
        // are not reused.
        ViewGroup vp = getViewGroup();

        // Drops any earlier full-screen wrapper with the same id, so at most one copy sits in the
        // content view.
        int oldF = getFullId();
        removeVideo(vp, oldF);
        // Prepares the pause cover before the texture container is emptied below.
        pauseFullCoverLogic();
        // Frees the texture view so the copy can attach it through addTextureView further down.
        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        saveLocationStatus(context, statusBar, actionBar);
        // This instance stops its progress timer; the copy starts its own at the end.
        cancelProgressTimer();
        // The lookup runs on getClass(), so a subclass is built as its own type; a subclass
        // without the (Context, Boolean) constructor falls back to (Context).
        boolean hasFullFlagConstructor = false;
        try {
            getClass().getConstructor(Context.class, Boolean.class);
            hasFullFlagConstructor = true;
        } catch (Exception e) {
            // no (Context, Boolean) constructor, the (Context) one is used instead
        }
        try {
            MessageVideoPlayer gsyBaseVideoPlayer;
            if (hasFullFlagConstructor) {
                gsyBaseVideoPlayer = (MessageVideoPlayer) getClass().getConstructor(Context.class, Boolean.class)
                        .newInstance(getActivityContext(), true);
            } else {
                gsyBaseVideoPlayer = (MessageVideoPlayer) getClass().getConstructor(Context.class)
                        .newInstance(getActivityContext());
            }
            // This id is how removeVideo, backToNormal and clearFullscreenLayout find the copy in
            // the content view.
            gsyBaseVideoPlayer.setId(getFullId());

            gsyBaseVideoPlayer.setIfCurrentIsFullscreen(true);
            gsyBaseVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);

            // The overridden cloneParams also copies mThumbPlay.
            cloneParams(this, gsyBaseVideoPlayer);
            final FrameLayout.LayoutParams lpp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout fullFrameLayout = new FrameLayout(context);
            // With animation, the copy starts at the inline player's size and saved screen
            // position and the switch task is posted to run after layout; without it, the copy and
            // wrapper are added invisible and resolveFullVideoShow lays them out at once.
            if (mShowFullAnimation) {
                FrameLayout.LayoutParams fullLp = new FrameLayout.LayoutParams(getWidth(), getHeight());
                fullLp.setMargins(mListItemRect[0], mListItemRect[1], 0, 0);
                fullFrameLayout.addView(gsyBaseVideoPlayer, fullLp);
                vp.addView(fullFrameLayout, lpp);
                post(new FullscreenSwitchTask(this, vp, context, gsyBaseVideoPlayer, fullFrameLayout, 1));
            } else {
                FrameLayout.LayoutParams fullLp = new FrameLayout.LayoutParams(getWidth(), getHeight());
                fullFrameLayout.addView(gsyBaseVideoPlayer, fullLp);
                vp.addView(fullFrameLayout, lpp);
                gsyBaseVideoPlayer.setVisibility(INVISIBLE);
                fullFrameLayout.setVisibility(INVISIBLE);
                resolveFullVideoShow(context, gsyBaseVideoPlayer, fullFrameLayout);
            }
            gsyBaseVideoPlayer.addTextureView();
            gsyBaseVideoPlayer.startProgressTimer();
            gsyBaseVideoPlayer.setCoverImage(coverUrl, finalWidth, finalHeight);
            // The tag set earlier by bindListeners or bindNoopListeners on this thumb layout
            // decides which listeners the copy gets; PictureMessage is tested first, and a null
            // tag or any other type leaves the copy without long-click listeners.
            ChatMessageItem element = (ChatMessageItem) ApiConfig.getTag(mThumbImageViewLayout, ChatMessageItem.class);
            if (element instanceof PictureMessage) {
                gsyBaseVideoPlayer.bindNoopListeners(element);
            } else if (element instanceof PictureItem) {
                gsyBaseVideoPlayer.bindListeners(element);
            }
            // The manager now reports to the copy and remembers this instance, which
            // resolveNormalVideoShow swaps back.
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(gsyBaseVideoPlayer);
            checkoutState();
            return gsyBaseVideoPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empty, so the base class's tap toggle does nothing; control visibility is driven from
     * onClick through toggleControlsVisibility.
     */
    @Override
    public final void onClickUiToggle(MotionEvent e) {
    }

    public void setToggleThumbClosePlayer(boolean enable) {
        this.toggleThumbClose = enable;
    }

    /**
     * With toggleThumbClose set (the default) a tap leaves full screen. Otherwise it flips the
     * start button, then the top and bottom containers, and restarts the timer. Inline,
     * getControlVisibility always returns GONE, so taps never show the containers.
     */
    public final void toggleControlsVisibility() {
        if (toggleThumbClose) {
            GSYVideoManager.backFromWindowFull(getContext());
            return;
        }
        // Must run before the containers flip, because it reads the bottom container's current
        // visibility.
        setStartButtonVisibilityForToggle(mStartButton);

        ViewGroup viewGroup = mTopContainer;
        setViewShowState(viewGroup, getControlVisibility(viewGroup));

        viewGroup = mBottomContainer;
        setViewShowState(viewGroup, getControlVisibility(viewGroup));

        // Disposing the previous timer keeps only one pending, so rapid taps restart the countdown
        // rather than stacking callbacks.
        Disposables.disposeAll(hideObserver);
        // hide the controls again after five seconds
        Single timer = Single.timer(5000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThread());
        // Success goes to a ListElementFactory built from this player and errors to
        // SwitchCallback.VARIANT_25; RxJava's ConsumerSingleObserver marks itself disposed when it
        // delivers success, which the changeUiTo...Show checks rely on.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ListElementFactory(this, 4), SwitchCallback.VARIANT_25::accept);
        timer.subscribe(observer);
        hideObserver = observer;
    }

    /**
     * Inline, the button is first forced visible. Then vis is the bottom container's next
     * visibility: a visible button takes it unless the state is normal, error or auto-complete,
     * and a hidden button takes it only in state 5. For example, in full screen with the bottom
     * bar visible, vis is GONE and the button hides with the bars.
     */
    private void setStartButtonVisibilityForToggle(View startButton) {
        if (!isIfCurrentIsFullscreen()) {
            setViewShowState(startButton, View.VISIBLE);
        }
        int vis = getControlVisibility(mBottomContainer);
        if (startButton.getVisibility() == View.VISIBLE) {
            if (mCurrentState != CURRENT_STATE_NORMAL
                    && mCurrentState != CURRENT_STATE_ERROR
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                setViewShowState(startButton, vis);
            }
        } else if (mCurrentState == 5) {
            setViewShowState(startButton, vis);
        }
    }

    /**
     * Returns the visibility view should switch to: always GONE inline; in full screen VISIBLE
     * becomes GONE and GONE or INVISIBLE becomes VISIBLE.
     */
    public final int getControlVisibility(View view) {
        if (!isIfCurrentIsFullscreen()) {
            return View.GONE;
        }
        if (view.getVisibility() == View.VISIBLE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Left empty like the other changeUiTo...Clear overrides, so the base class's clear-state
     * hiding never runs here.
     */
    @Override
    public final void changeUiToClear() {

    }

    /**
     * Containers collapse only when no toggle timer is pending; the loading view shows only in
     * full screen and the thumbnail is hidden. The ENDownloadView call happens only when its
     * getCurrentState() returns 0.
     */
    @Override
    public final void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        Disposable hideDisposable = hideObserver;
        if (hideDisposable == null || hideDisposable.isDisposed()) {
            setViewShowState(mTopContainer, View.GONE);
            setViewShowState(mBottomContainer, View.GONE);
        }
        setViewShowState(mLoadingProgressBar, getVisibilityWhenFullscreenChange());
        setViewShowState(mThumbImageViewLayout, View.GONE);
        setViewShowState(mBottomProgressBar, View.GONE);
        updateStartImage();
        View progressBar = mLoadingProgressBar;
        if (progressBar instanceof ENDownloadView) {
            ENDownloadView currentProgressView = ((ENDownloadView)progressBar);
            if (currentProgressView.getCurrentState() == 0) {
                ((ENDownloadView)this.mLoadingProgressBar).c();
            }
        }
    }

    @Override
    public final void changeUiToPrepareingClear() {

    }

    /**
     * Same body as changeUiToPreparingShow, so buffering and preparing look alike.
     */
    @Override
    public final void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        Disposable hideDisposable = hideObserver;
        if (hideDisposable == null || hideDisposable.isDisposed()) {
            setViewShowState(mTopContainer, View.GONE);
            setViewShowState(mBottomContainer, View.GONE);
        }
        setViewShowState(mLoadingProgressBar, getVisibilityWhenFullscreenChange());
        setViewShowState(mThumbImageViewLayout, View.GONE);
        setViewShowState(mBottomProgressBar, View.GONE);
        updateStartImage();
        View progressBar = mLoadingProgressBar;
        if (progressBar instanceof ENDownloadView) {
            ENDownloadView currentProgressView = ((ENDownloadView)progressBar);
            if (currentProgressView.getCurrentState() == 0) {
                ((ENDownloadView)this.mLoadingProgressBar).c();
            }
        }
    }

    @Override
    public final void changeUiToPlayingBufferingClear() {

    }

    /**
     * Inline it uses INVISIBLE rather than GONE, so the loading view keeps its layout space
     * without being drawn.
     */
    private int getVisibilityWhenFullscreenChange() {
        return isIfCurrentIsFullscreen() ? View.VISIBLE : View.INVISIBLE;
    }

    @Override
    public final void changeUiToPlayingClear() {

    }

    /**
     * The only Show override here that calls super first; the lines after it then override the
     * visibilities the base class set.
     */
    @Override
    public final void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("changeUiToPlayingShow");
        Disposable hideDisposable = hideObserver;
        if (hideDisposable == null || hideDisposable.isDisposed()) {
            setViewShowState(mTopContainer, View.GONE);
            setViewShowState(mBottomContainer, View.GONE);
        }
        setViewShowState(mLoadingProgressBar, View.GONE);
        setViewShowState(mThumbImageViewLayout, View.GONE);
        setViewShowState(mBottomProgressBar, View.GONE);
        updateStartImage();
        View progressBar = mLoadingProgressBar;
        if (progressBar instanceof ENDownloadView) {
            ((ENDownloadView)progressBar).b();
        }
    }

    /**
     * Like the playing case but also calls updatePauseCover after the start icons are updated.
     */
    @Override
    public final void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        Disposable hideDisposable = hideObserver;
        if (hideDisposable == null || hideDisposable.isDisposed()) {
            setViewShowState(mTopContainer, View.GONE);
            setViewShowState(mBottomContainer, View.GONE);
        }
        setViewShowState(mLoadingProgressBar, View.GONE);
        setViewShowState(mThumbImageViewLayout, View.GONE);
        setViewShowState(mBottomProgressBar, View.GONE);
        updateStartImage();
        updatePauseCover();
        View progressBar = mLoadingProgressBar;
        if (progressBar instanceof ENDownloadView) {
            ((ENDownloadView)progressBar).b();
        }
    }

    @Override
    public final void changeUiToPauseClear() {

    }

    /**
     * Unlike playing and error, the thumbnail becomes visible again on completion.
     */
    @Override
    public final void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        Disposable hideDisposable = hideObserver;
        if (hideDisposable == null || hideDisposable.isDisposed()) {
            setViewShowState(mTopContainer, View.GONE);
            setViewShowState(mBottomContainer, View.GONE);
        }
        setViewShowState(mLoadingProgressBar, View.GONE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.GONE);
        View progressBar = mLoadingProgressBar;
        if (progressBar instanceof ENDownloadView) {
            ((ENDownloadView)progressBar).b();
        }
        updateStartImage();
    }

    @Override
    public final void changeUiToCompleteClear() {

    }

    /**
     * Hides the thumbnail; a tap on the surface in this state goes to prepareVideo through
     * onClick.
     */
    @Override
    public final void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        Disposable hideDisposable = hideObserver;
        if (hideDisposable == null || hideDisposable.isDisposed()) {
            setViewShowState(mTopContainer, View.GONE);
            setViewShowState(mBottomContainer, View.GONE);
        }
        setViewShowState(mLoadingProgressBar, View.GONE);
        setViewShowState(mThumbImageViewLayout, View.GONE);
        setViewShowState(mBottomProgressBar, View.GONE);
        View progressBar = mLoadingProgressBar;
        if (progressBar instanceof ENDownloadView) {
            ((ENDownloadView)progressBar).b();
        }
        updateStartImage();
    }

    /**
     * Shows the thumbnail, which is the state resolveNormalVideoShow leaves the inline player in.
     */
    @Override
    public final void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        Disposable hideDisposable = hideObserver;
        if (hideDisposable == null || hideDisposable.isDisposed()) {
            setViewShowState(mTopContainer, View.GONE);
            setViewShowState(mBottomContainer, View.GONE);
        }
        setViewShowState(mLoadingProgressBar, View.GONE);
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        setViewShowState(mBottomProgressBar, View.GONE);
        updateStartImage();
        View progressBar = mLoadingProgressBar;
        if (progressBar instanceof ENDownloadView) {
            ((ENDownloadView)progressBar).b();
        }
    }

    /**
     * The centre icon shows the play drawable only in the normal, 5, auto-complete and error
     * states and is hidden otherwise; the bottom button shows pause only while playing and resume
     * in every other state. For example, in state 5 the centre icon is visible and the bottom one
     * shows resume.
     */
    @Override
    public final void updateStartImage() {
        View startButton = mStartButton;
        if (startButton instanceof ImageView) {
            ImageView imageView = (ImageView) startButton;
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != 5
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setImageResource(R.drawable.ic_play_of_chat_item);
                imageView.setVisibility(View.VISIBLE);
            }
        }
        ImageButton bottomButton = bottomStartButton;
        if (bottomButton != null) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                bottomButton.setImageResource(R.drawable.player_pause_icon);
            } else {
                bottomButton.setImageResource(R.drawable.player_resume_icon);
            }
        }
    }

    /**
     * Dispatches by view id. The error-state surface branch comes before the plain surface branch,
     * so in error a surface tap re-prepares instead of toggling controls.
     */
    @Override
    public final void onClick(View v) {
        int i = v.getId();
        // Any click in full screen hides the navigation keys again when mHideKey is set.
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }
        if (i == com.ss.bytertc.R.id.start) {
            clickStartIcon();
        } else if (i == R.id.bottom_start) {
            // Handles the same states as clickStartIcon's full-screen branch but never opens full
            // screen; with an empty URL it only logs.
            if (TextUtils.isEmpty(mUrl)) {
                Debuger.printfError("********" + getResources().getString(R.string.no_url));
                return;
            }
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                if (isShowNetConfirm()) {
                    showWifiDialog();
                } else {
                    startButtonLogic();
                }
            } else if (mCurrentState == CURRENT_STATE_PLAYING) {
                // An exception from onVideoPause is printed and the state is still set to 5.
                try {
                    onVideoPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setStateAndUi(5);
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                    if (mIfCurrentIsFullscreen) {
                        Debuger.printfLog("onClickStopFullscreen");
                    } else {
                        Debuger.printfLog("onClickStop");
                    }
                }
            } else if (mCurrentState == 5) {
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                    if (mIfCurrentIsFullscreen) {
                        Debuger.printfLog("onClickResumeFullscreen");
                    } else {
                        Debuger.printfLog("onClickResume");
                    }
                }
                // Starts after preparation when the video has never played and no such start is
                // already queued.
                if (!mHadPlay && !mStartAfterPrepared) {
                    startAfterPrepared();
                }
                try {
                    getGSYVideoManager().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setStateAndUi(2);
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                startButtonLogic();
            }
        } else if (i == R.id.back) {
            GSYVideoManager.backFromWindowFull(getContext());
        } else if (i == R.id.surface_container && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onClickStartError");
            }
            prepareVideo();
        } else if (i == R.id.thumb) {
            // Thumbnail taps are ignored unless mThumbPlay is set; inline they go through
            // clickStartIcon, which opens full screen.
            if (!mThumbPlay) {
                return;
            }
            if (isIfCurrentIsFullscreen()) {
                toggleControlsVisibility();
            } else {
                clickStartIcon();
            }
        } else if (i == R.id.surface_container) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickBlankFullscreen");
                } else {
                    Debuger.printfLog("onClickBlank");
                }
            }
            toggleControlsVisibility();
        }
    }

    /**
     * Builds the pause cover only in state 5 with a texture view, no usable bitmap and pause
     * covers enabled; if building fails the bitmap is cleared rather than left half-made.
     */
    public final void pauseFullCoverLogic() {
        if (mCurrentState == 5
                && mTextureView != null &&
                (mFullPauseBitmap == null || mFullPauseBitmap.isRecycled()) &&
                mShowPauseCover) {
            try {
                initCover();
            } catch (Exception e) {
                e.printStackTrace();
                mFullPauseBitmap = null;
            }
        }
    }

    /**
     * Copies this instance's mThumbPlay, not from's. Going full screen from is this, and on the
     * way back to is this, so the inline player's flag is what both ends keep.
     */
    @Override
    public final void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        to.setThumbPlay(mThumbPlay);
    }

    /**
     * Empty URL only logs. Inline, it starts playback and opens full screen with action bar false
     * and status bar true, so saveLocationStatus subtracts only the status bar height. In full
     * screen it moves normal to start, playing to state 5, state 5 to state 2, and restarts from
     * error or auto-complete.
     */
    @Override
    public final void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        if (!isIfCurrentIsFullscreen()) {
            startButtonLogic();
            startWindowFullscreen(getContext(), false, true);
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }

            setStateAndUi(5);

            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                } else {
                    Debuger.printfLog("onClickStop");
                }
            }
        } else if (mCurrentState == 5) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                } else {
                    Debuger.printfLog("onClickResume");
                }
            }
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                getGSYVideoManager().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(2);
        } else if (mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /**
     * The activity's content view hosts the full-screen wrapper; scanForActivity resolves the
     * activity behind a wrapped context.
     */
    @Override
    public ViewGroup getViewGroup() {
        return (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
    }

    /**
     * Finds the copy by id. In state 5 it reuses the copy's pause bitmap or builds one here. With
     * animation it shrinks the copy back to the saved rectangle and restores 400 ms later,
     * otherwise at once. With no copy it still calls resolveNormalVideoShow with null, so listener
     * and state are restored.
     */
    @Override
    public final void backToNormal() {
        final ViewGroup vp = getViewGroup();
        final MessageVideoPlayer fullPlayer = vp.findViewById(getFullId());
        final View oldF = fullPlayer;
        if (oldF != null) {
            if (fullPlayer.mCurrentState == 5 && fullPlayer.mTextureView != null && mShowPauseCover) {
                if (fullPlayer.mFullPauseBitmap != null && !fullPlayer.mFullPauseBitmap.isRecycled() && mShowPauseCover) {
                    mFullPauseBitmap = fullPlayer.mFullPauseBitmap;
                } else {
                    if (mShowPauseCover) {
                        try {
                            initCover();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mFullPauseBitmap = null;
                        }
                    }
                }
            }
            if (mShowFullAnimation) {
                TransitionManager.beginDelayedTransition(vp, null);
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fullPlayer.getLayoutParams();
                lp.setMargins(mListItemRect[0], mListItemRect[1],
                        0, 0);
                lp.width = mListItemSize[0];
                lp.height = mListItemSize[1];
                // Gravity 0 lets the margins alone place the shrinking copy at the saved position.
                lp.gravity = 0;
                fullPlayer.setLayoutParams(lp);
                // The delay gives the transition time to run before the wrapper is removed.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resolveNormalVideoShow(oldF, vp, fullPlayer);
                    }
                }, 400);
            } else {
                resolveNormalVideoShow(oldF, vp, fullPlayer);
            }
        } else {
            resolveNormalVideoShow(oldF, vp, null);
        }

    }
    /**
     * Disposing the timer keeps its callback from running for a detached view.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Disposables.disposeAll(hideObserver);
        unListenerNetWorkState();
    }

    /**
     * Empty, so a double tap does nothing in this player.
     */
    @Override
    public final void touchDoubleUp(MotionEvent e) {

    }

    /**
     * Clears the full-screen flag on this player and on the copy, releases and drops the
     * orientation helper, then lets backToNormal remove the copy and restore state.
     */
    @Override
    public final void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        View oldF = getViewGroup().findViewById(getFullId());
        if (oldF != null) {
            MessageVideoPlayer fullPlayer = (MessageVideoPlayer) oldF;
            fullPlayer.mIfCurrentIsFullscreen = false;
        }
        backToNormal();
    }

    /**
     * Empty, so the base class's hide-all pass leaves these widgets as the changeUiTo methods set
     * them.
     */
    @Override
    public final void hideAllWidget() {
    }
}
