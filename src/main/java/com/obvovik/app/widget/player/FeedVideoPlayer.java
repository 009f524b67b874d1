/*
 * A feed-list video view built on the normal player from the GSY video player library, where a tap
 * on the start icon or the thumbnail starts playback and opens a fullscreen copy, and a tap in
 * fullscreen returns to the list. Going fullscreen saves this view's on-screen rectangle and size,
 * builds a new instance of the same class by reflection, and clones parameters into it. The copy
 * is wrapped in a FrameLayout added to the activity content view, and the shared video manager's
 * listener is handed to it. backToNormal finds that copy by the full id, optionally animates it
 * back to the saved rectangle, and restores the list view. Most UI-state overrides hide the bottom
 * container, start button and bottom progress bar.
 */
package com.obvovik.app.widget.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.obvovik.amo.R;

import app.video.fullscreen.FullscreenSwitchTask;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import camera.Logger2;

import media.MediaSize;

import app.task.CallbackTask;

import androidx.transition.TransitionManager;

public class FeedVideoPlayer extends NormalGSYVideoPlayer {

    /**
     * Looked up in init from the inflated layout; loadThumb draws the cover image into it.
     */
    public ImageView thumbImage;

    /**
     * Passed on to the fullscreen copy in startWindowFullscreen and fired from touchLongPress only
     * on an instance that is currently fullscreen.
     */
    public FullLongPressListener fullLongPressListener;

    /**
     * Recorded even when empty, so the fullscreen copy's loadThumb call receives the same URL as
     * the list view.
     */
    public String thumbUrl;

    /**
     * Zero, used both as the lower bound for sizes in loadThumb and as index 0 into the rectangle
     * and size arrays.
     */
    public static final int DEFAULT_VALUE = 0;

    public FeedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        // Must follow super.init, because the layout from getLayoutId is only inflated there.
        thumbImage = findViewById(R.id.thumbImage);

        if (mBackButton != null) {
            mBackButton.setVisibility(GONE);
        }
        if (mBottomProgressBar != null){
            hideBottomProgress();
        }
        // The cover stays visible for state -1, the normal state and the error state, so a fresh
        // or failed player shows its thumbnail instead of a blank surface.
        if (mThumbImageViewLayout != null
                && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    public final void loadThumb(String imageUrl, int width, int height) {
        thumbUrl = imageUrl;
        // An empty URL leaves the current image untouched, but thumbUrl has already been
        // overwritten.
        if (TextUtils.isEmpty(imageUrl))
            return;
        BaseRequestOptions<RequestOptions> options = new RequestOptions();

        options.override(DEFAULT_VALUE,DEFAULT_VALUE);

        Glide.with (getContext())
                .load (imageUrl)
                .apply(options)
                .into (thumbImage);

       // Size is applied only when both values are positive; the fullscreen copy calls this with
       // 0, 0 so the layout params it was added with stay in place. The view must already have
       // layout params, since they are dereferenced.
       if (width > DEFAULT_VALUE && height > DEFAULT_VALUE) {
           getLayoutParams().width = width;
           getLayoutParams().height = height;
           requestLayout();
       }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_feed_video_player_layout;
    }

    @Override
    public final void onClick(View v) {
        // Start icon goes through clickStartIcon to playOrFullscreen; a tap on the surface while
        // in the error state re-prepares the video; a thumbnail tap toggles fullscreen but only
        // when mThumbPlay is set and a URL exists.
        int i = v.getId();
        if (i == com.ss.bytertc.R.id.start) {
            clickStartIcon();
        } else if (i == R.id.surface_container && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onClickStartError");
            }
            prepareVideo();
        } else if (i == R.id.thumb) {
            if (!mThumbPlay) {
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                Debuger.printfError(getResources().getString(R.string.no_url));
                return;
            }
    
            if (mIfCurrentIsFullscreen) {
                backFromFull(getContext());
            } else {
               playOrFullscreen();
            }
        }
    }
    
    @Override
    public final void backToNormal() {
        // Uses the same content view that startWindowFullscreen added the copy to, so the lookup
        // by getFullId finds it.
        ViewGroup vp = getViewGroup();
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            final FeedVideoPlayer gsyVideoPlayer = (FeedVideoPlayer) oldF;
            // A paused fullscreen copy hands its cached pause frame back to this view, or a frame
            // is captured anew, so the list view can show the paused picture.
            if (gsyVideoPlayer.mCurrentState == CURRENT_STATE_PAUSE
                    && gsyVideoPlayer.mTextureView != null && mShowPauseCover) {
                //取出上一次保存的全屏暂停帧
                if (gsyVideoPlayer.mFullPauseBitmap != null && !gsyVideoPlayer.mFullPauseBitmap.isRecycled() && mShowPauseCover) {
                    mFullPauseBitmap = gsyVideoPlayer.mFullPauseBitmap;
                } else if (mShowPauseCover) {
                    try {
                        //尝试获取一帧
                        initCover();
                    } catch (Exception e) {
                        mFullPauseBitmap = null;
                        e.printStackTrace();
                    }
                }
            }
            // With animation, the copy is shrunk to the saved list rectangle and size inside a
            // delayed transition, and the restore runs 200 ms later through CallbackTask; without
            // animation the restore happens at once.
            if (mShowFullAnimation) {
                TransitionManager.beginDelayedTransition(vp, null);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
                // mListItemRect and mListItemSize were filled by saveLocationStatus when
                // fullscreen started.
                lp2.setMargins(mListItemRect[DEFAULT_VALUE], mListItemRect[1], 0, 0);
                lp2.width = mListItemSize[DEFAULT_VALUE];
                lp2.height = mListItemSize[1];
                lp2.gravity = Gravity.NO_GRAVITY;
                gsyVideoPlayer.setLayoutParams(lp2);
                Runnable runnable = new CallbackTask(this, oldF, vp, gsyVideoPlayer, 7);
                postDelayed(runnable, 200);
            } else {
                resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
            }

        } else {
            // No fullscreen copy exists, so only the list view is restored.
            resolveNormalVideoShow(null, vp, null);
        }
    }

    @Override
    public ViewGroup getViewGroup() {
        // The hosting activity is found from the context and its content view is the container for
        // all fullscreen copies.
        return (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
    }

    /**
     * 开始播放
     */
    public final void playOrFullscreen() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + (getResources().getString(R.string.no_url)));
            return;
        }
        // Playback is started here only from the list view when nothing is playing, so a running
        // video is not prepared again before the switch.
        if (!isInPlayingState() && !isIfCurrentIsFullscreen()) {
            startPlayLogic();
        }
        // From the list view this always ends in fullscreen; from fullscreen it only calls
        // startPlayLogic.
        if (!isIfCurrentIsFullscreen()) {
            startWindowFullscreen(getContext(), false, true);
        } else {
            startPlayLogic();
        }
    }

    @Override
    public final void clickStartIcon() {
        playOrFullscreen();
    }
    
    /**
     * 全屏创建
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(final Context context, final boolean actionBar, final boolean statusBar) {
        // Returns null when the view is not attached or when building the copy throws; callers in
        // this file ignore the result.
        Debuger.printfLog("startWindowFullscreen() " + ("start()") + " isAttached=" + isAttachedToWindow() + ", obj=" + hashCode());
       
        if (!isAttachedToWindow()){
            return null;
        }
        
        new MediaSize(thumbUrl);
        
        // System UI flags are read before hideSupportActionBar and hideNavKey change the bars; the
        // context must be an Activity for this cast.
        mSystemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar (context, actionBar, statusBar);
        if (mHideKey) {
            CommonUtil.hideNavKey(context);
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        // Fresh arrays each call; saveLocationStatus fills them and backToNormal and the animated
        // path read them.
        mListItemRect = new int[2];
        mListItemSize = new int[2];
        ViewGroup vp = getViewGroup();
        // Any earlier fullscreen wrapper with the same id is removed, so at most one copy sits in
        // the content view.
        removeVideo(vp, getFullId());
        pauseFullCoverLogic();
        // The surface is detached from the list view before the copy calls addTextureView.
        if (mTextureViewContainer.getChildCount() > DEFAULT_VALUE) {
            mTextureViewContainer.removeAllViews();
        }
        saveLocationStatus(context, statusBar, actionBar);
    
        cancelProgressTimer();
    
        FeedVideoPlayer gsyVideoPlayer;
        boolean isCompatibility = false;
    
        // Probes for a public (Context, Boolean) constructor. FeedVideoPlayer itself declares only
        // (Context) and (Context, AttributeSet), so for it the probe throws, the trace is printed
        // and the (Context) constructor is used; a subclass declaring the pair gets it with true.
        try {
            this.getClass().getConstructor(Context.class, Boolean.class);
            isCompatibility = true;
        } catch (Exception ignored) {
            ignored.printStackTrace ();
        }
    
        try {
            if (!isCompatibility) {
                Constructor<FeedVideoPlayer> constructor = (Constructor<FeedVideoPlayer>) this.getClass().getConstructor(Context.class);
                gsyVideoPlayer = constructor.newInstance( getActivityContext());
            } else {
                Constructor<FeedVideoPlayer> constructor = (Constructor<FeedVideoPlayer>) this.getClass().getConstructor(Context.class, Boolean.class);
                gsyVideoPlayer = constructor.newInstance( getActivityContext(), true);
            }
        
            // The full id is what backToNormal and removeVideo search for.
            gsyVideoPlayer.setId(getFullId());
        
            gsyVideoPlayer.setIfCurrentIsFullscreen(true);
        
            gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
            Debuger.printfLog("startWindowFullscreen() " + "constructor()");
            cloneParams(this, gsyVideoPlayer);
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    
            FrameLayout frameLayout = new FrameLayout(context);
            
            Debuger.printfLog("startWindowFullscreen() " + ("addView()") + " showFullAnimation=" + mShowFullAnimation);
    
            // With animation the copy starts at the list item's size and margins and
            // FullscreenSwitchTask is posted to run after this layout pass; without it the copy
            // and wrapper are hidden and resolveFullVideoShow handles display.
            if (mShowFullAnimation) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(getWidth(), getHeight());
                lp2.setMargins(mListItemRect[DEFAULT_VALUE], mListItemRect[1], 0, 0);
                frameLayout.addView(gsyVideoPlayer, lp2);
                vp.addView(frameLayout, frameLayoutParams);
                Debuger.printfLog("startWindowFullscreen() " + "isAttached=" + isAttachedToWindow() + ", obj=" + hashCode());
                post(new FullscreenSwitchTask( this,vp, context, gsyVideoPlayer, frameLayout, DEFAULT_VALUE));
            } else {
                frameLayout.addView(gsyVideoPlayer, new FrameLayout.LayoutParams(getWidth(), getHeight()));
                vp.addView(frameLayout, frameLayoutParams);
                gsyVideoPlayer.setVisibility(INVISIBLE);
                frameLayout.setVisibility(INVISIBLE);
                Debuger.printfLog("startWindowFullscreen() resolveFullVideoShow() showFullAnimation=" + mShowFullAnimation);
                resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
            }
            gsyVideoPlayer.addTextureView();
            gsyVideoPlayer.startProgressTimer();
            gsyVideoPlayer.loadThumb(thumbUrl, 0, 0);

            gsyVideoPlayer.setOnFullLongPressListener(fullLongPressListener);
            
            // This view becomes the manager's last listener and the copy its current listener, so
            // playback callbacks now reach the fullscreen view.
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(gsyVideoPlayer);
            checkoutState();
            return gsyVideoPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    
    /**
     * 生成全屏暂停帧
     */
    public final void pauseFullCoverLogic() {
        // Only a paused player with a texture view captures a frame, and only when no usable
        // bitmap is cached; a failed capture clears the bitmap instead of propagating.
        if (mCurrentState == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE
                && mTextureView != null) {
            if ((mFullPauseBitmap == null || mFullPauseBitmap.isRecycled()) && mShowPauseCover) {
                //尝试获取一帧
                try {
                    initCover();
                } catch (Exception e) {
                    mFullPauseBitmap = null;
                    e.printStackTrace();
                }
            }
        }
    }
    
    public final void removeVideo(ViewGroup vp, int id) {
        final View oldF = vp.findViewById(id);
        if (oldF != null && oldF.getParent() != null) {
            // The player's parent, the FrameLayout wrapper added in startWindowFullscreen, is
            // removed rather than the player alone.
            vp.removeView((ViewGroup) oldF.getParent());
        }
    }
    
    /**
     * 退出window层播放全屏
     */
    @Override
    public final void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // After the base restore, audio focus is given up through the player's focus listener.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }
    
    /**
     * 记录原始定位信息和状态
     */
    public final void saveLocationStatus(Context context, boolean statusBar, boolean actionBar) {
        // Example: a view at screen y 300 with a 60 px status bar and statusBar true gives 240; if
        // actionBar is also true with a 112 px bar, 128. The context must be an Activity.
        getLocationOnScreen(mListItemRect);
        int statusBarH = CommonUtil.getStatusBarHeight(context);
        int actionBarH = CommonUtil.getActionBarHeight((Activity) context);
        if (statusBar) {
            mListItemRect[1] = mListItemRect[1] - statusBarH;
        }
        if (actionBar) {
            mListItemRect[1] = mListItemRect[1] - actionBarH;
        }
    
        mListItemSize[0] = getWidth();
        mListItemSize[1] = getHeight();
    }

    @Override
    public final void startAfterPrepared() {
        super.startAfterPrepared();
        // Once playback starts, the bottom controls, start button and bottom progress bar stay
        // hidden; the other state handlers below repeat this.
        setViewShowState(mBottomContainer, View.GONE);
        setViewShowState(mStartButton, View.GONE);
        hideBottomProgress();
    }

    @Override
    public final void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public final void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
    }

    @Override
    public final void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, View.GONE);
        setViewShowState(mStartButton, View.GONE);
        hideBottomProgress();
    }

    @Override
    public final void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mBottomContainer, View.GONE);
        setViewShowState(mStartButton, View.GONE);
        hideBottomProgress();

    }

    @Override
    public final void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mBottomContainer, View.GONE);
    }

    @Override
    public final void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mBottomContainer, View.GONE);
        setViewShowState(mStartButton, View.GONE);
        hideBottomProgress();
    }

    public final void hideBottomProgress() {
        // Goes through the setViewShowState override like every other visibility change here.
        setViewShowState(mBottomProgressBar, View.GONE);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        postDelayed(new com.ss.bytertc.engine.utils.b_2(this, 12),500);
    }

    /**
     * 点击时根据播放状态切换界面
     */
    @Override
    public final void onClickUiToggle(MotionEvent e) {
        // In fullscreen any tap exits; in the list, a tap while playing opens fullscreen, listed
        // states refresh their controls, and unlisted states such as normal or error do nothing.
        if (isIfCurrentIsFullscreen()) {
            backFromFull(getContext());
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING:
                startWindowFullscreen(getContext(), false, true);
                break;
        }

    }

    @Override
    public final void hideAllWidget() {
        Logger2.debug("GSYVideoPlayer", "hideAllWidget()");
        // INVISIBLE keeps the controls' layout space, unlike the GONE used by the state handlers.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mTopContainer, View.INVISIBLE);
        hideBottomProgress();
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    public final void updateStartImage() {
        // The same drawable is set for every state.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_video_play);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.icon_video_play);
            } else {
                imageView.setImageResource(R.drawable.icon_video_play);
            }
        }
    }

    @Override
    public final void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            // Hidden with setVisibility directly, because the setViewShowState override drops any
            // attempt to hide the thumbnail layout.
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }
    
    @Override
    public void setSecondaryProgress(int percent) {
        // A zero percent is ignored, and the buffered bar is left alone when the manager reports a
        // cached file.
        if (mBottomProgressBar != null && percent != 0 ) {
            if (!getGSYVideoManager().isCacheFile()) {
                mBottomProgressBar.setSecondaryProgress(percent);
            }
        }
    }

    public void setOnFullLongPressListener(FullLongPressListener listener) {
        fullLongPressListener = listener;
    }

    @Override
    public final void touchLongPress(MotionEvent e) {
        super.touchLongPress(e);
        // The base long-press handling runs first; the listener fires only in fullscreen.
        if (fullLongPressListener != null && mIfCurrentIsFullscreen) {
            fullLongPressListener.onLongPress();
        }
    }

    @Override
    public final void touchDoubleUp(MotionEvent e) {

    }

    @Override
    public final void setViewShowState(View view, int visibility) {
        // The thumbnail layout can only be made visible through this method; requests to hide or
        // remove it are dropped.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public final void startPrepare() {
        // The previous listener is told playback completed before this view takes over, so only
        // one player stays attached to the shared manager.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onStartPrepared");
        }

        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        ((Activity) getActivityContext()).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置不锁屏
        mBackUpPlayingBufferState = -1;
        // Null headers are replaced by an empty map before preparing with the looping, speed and
        // cache settings.
        getGSYVideoManager().prepare(mUrl, (mMapHeadData == null) ? new HashMap<String, String>() : mMapHeadData,
                mLooping, mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING);
    }

    @Override
    public final GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The result is cast to FeedVideoPlayer, and its start button is hidden and then cleared
        // so the small window shows no start control.
        FeedVideoPlayer fullVideo = (FeedVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        fullVideo.mStartButton.setVisibility(View.GONE);
        fullVideo.mStartButton = null;
        return fullVideo;
    }

    /**
     * 全屏下长按回调
     */
    public interface FullLongPressListener {
        void onLongPress();
    }
}
