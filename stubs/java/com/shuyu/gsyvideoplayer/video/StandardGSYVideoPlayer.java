// Stand-in for GSYVideoPlayer: StandardGSYVideoPlayer, the stock look of the player. It fills in the
// changeUiTo* hooks (which of top bar, bottom bar, start button, loading view, cover and bottom
// progress line show in each state), toggles the controls on a tap and draws the start button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The app's "video_layout_standard" layout; when it has none, the standard views are built in code. */
    @Override
    public int getLayoutId() {
        return resourceId("video_layout_standard", "layout");
    }

    /** Shows the controls for the current state. */
    private void showControls(boolean start, boolean loading, boolean thumb) {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, start ? VISIBLE : INVISIBLE);
        setLoading(loading);
        setViewShowState(mThumbImageViewLayout, thumb ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    /** Hides the controls, leaving only the thin progress line (and the loading view if asked). */
    private void clearControls(boolean loading) {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setLoading(loading);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    private void setLoading(boolean show) {
        setViewShowState(mLoadingProgressBar, show ? VISIBLE : INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ENDownloadView loading = (ENDownloadView) mLoadingProgressBar;
            if (show) {
                if (loading.getCurrentState() == 0) {
                    loading.c();
                }
            } else {
                loading.b();
            }
        }
    }

    @Override
    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setLoading(false);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(false, true, false);
    }

    @Override
    protected void changeUiToPrepareingClear() {
        clearControls(true);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showControls(true, false, false);
        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingClear() {
        clearControls(false);
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(true, false, false);
        updateStartImage();
        updatePauseCover();
    }

    @Override
    protected void changeUiToPauseClear() {
        clearControls(false);
        updatePauseCover();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        showControls(false, true, false);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        clearControls(true);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showControls(true, false, true);
        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteClear() {
        clearControls(false);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setLoading(false);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        updateStartImage();
    }

    @Override
    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setLoading(false);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** Play icon when idle / paused / ended / failed, pause icon while playing. */
    @Override
    protected void updateStartImage() {
        // The ImageView branch uses platform play and pause icons and has no separate image for
        // the error state, unlike the library's standard player, which uses its own play, pause
        // and error drawables. For an ENPlayView the library calls play() or pause(), which
        // animate the icon.
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        if (mStartButton instanceof ENPlayView) {
            ENPlayView playView = (ENPlayView) mStartButton;
            playView.k = playing ? 0f : 1f;
            playView.invalidate();
        } else if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(
                    playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** A tap shows the controls when they are hidden and hides them when they show. */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // This stub never shows or checks mLockScreen, here or in any changeUiTo* hook. In the
        // library, a tap in full screen with screen locking turned on and the screen locked only
        // shows the lock button, and the state hooks show that button in full screen.
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == View.VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
                break;
            default:
                break;
        }
    }
}
