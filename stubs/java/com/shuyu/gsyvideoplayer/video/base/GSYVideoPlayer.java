// Stand-in for GSYVideoPlayer: GSYVideoPlayer, the input side of the player view. It wires the
// standard views (start, full-screen, back, small-window close, seek bar, surface and cover taps),
// turns taps on the video into onClickUiToggle / touchDoubleUp / touchLongPress, drives play / pause /
// resume from the start button, and asks before playing over metered data.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    // No initializers here: init() runs from the base constructor, before they would.
    private GestureDetector gestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (isInEditMode()) {
            return;
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                touchLongPress(e);
            }
        });
        View[] clickable = {mStartButton, mFullscreenButton, mBackButton, mSmallClose, mThumbImageViewLayout,
                mTextureViewContainer};
        for (View v : clickable) {
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                backFromFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mBackButton) {
            if (mIfCurrentIsFullscreen) {
                backFromFull(getContext());
            }
        } else if (v == mSmallClose) {
            GSYMediaPlayerListener inline = getGSYVideoManager().lastListener();
            if (inline instanceof GSYBaseVideoPlayer) {
                ((GSYBaseVideoPlayer) inline).hideSmallVideo();
            }
        } else if (v == mTextureViewContainer && mCurrentState == CURRENT_STATE_ERROR) {
            prepareVideo();
        } else if (v == mThumbImageViewLayout) {
            if (!mThumbPlay || TextUtils.isEmpty(mUrl)) {
                return;
            }
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                if (isShowNetConfirm()) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle(null);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the video only feed tap, double-tap and long-press detection in this stub,
        // whereas in the library the player also turns swipes on the video into seeking, volume
        // and brightness changes.
        if (v == mTextureViewContainer && gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Not consumed: the container's click and long-click listeners still see the gesture.
        return false;
    }

    /** Tap on the video: shows or hides the controls for the current state. */
    protected abstract void onClickUiToggle(MotionEvent e);

    /** Double tap on the video: play / pause once something has played. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mHadPlay) {
            clickStartIcon();
        }
    }

    /** Long press on the video; nothing by default. */
    protected void touchLongPress(MotionEvent e) {
    }

    /** The start button: start from idle / error / end, pause while playing, resume while paused. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("clickStartIcon: no url");
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (isShowNetConfirm()) {
                    showWifiDialog();
                } else {
                    startButtonLogic();
                }
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                if (!mHadPlay && !mStartAfterPrepared) {
                    startAfterPrepared();
                }
                getGSYVideoManager().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startButtonLogic();
                break;
            default:
                break;
        }
    }

    protected void startButtonLogic() {
        prepareVideo();
    }

    /** True when playing would use metered data and the user has not agreed to that yet. */
    protected boolean isShowNetConfirm() {
        if (!mNeedShowWifiTip || mNetConfirmed || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        String scheme = Uri.parse(mUrl).getScheme();
        if (scheme == null || !scheme.startsWith("http")) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            return cm != null && cm.getActiveNetwork() != null && cm.isActiveNetworkMetered();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Asks whether to play over metered data; plays on yes. */
    protected void showWifiDialog() {
        Context context = getActivityContext();
        if (!(context instanceof Activity)) {
            mNetConfirmed = true;
            startPlayLogic();
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("You are not on Wi-Fi. Playing this video uses mobile data. Continue?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    mNetConfirmed = true;
                    startPlayLogic();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** While this view plays, a switch to a metered network pauses it until the user agrees. */
    @Override
    protected void listenerNetWorkState() {
        if (networkCallback != null || !mNeedShowWifiTip) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                boolean metered = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
                if (metered && !mNetConfirmed) {
                    post(() -> {
                        if (isCurrentMediaListener() && mCurrentState == CURRENT_STATE_PLAYING) {
                            onVideoPause();
                        }
                    });
                }
            }
        };
        try {
            cm.registerDefaultNetworkCallback(callback);
            networkCallback = callback;
        } catch (RuntimeException e) {
            Debuger.printfError("no network callback: " + e);
        }
    }

    @Override
    protected void unListenerNetWorkState() {
        if (networkCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
        } catch (RuntimeException ignored) {
            // already unregistered
        }
        networkCallback = null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            long duration = getGSYVideoManager().getDuration();
            mCurrentTimeTextView.setText(stringForTime(duration * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        GSYVideoManager manager = getGSYVideoManager();
        if (isCurrentMediaListener() && isInPlayingState() && manager.getDuration() > 0) {
            manager.seekTo(manager.getDuration() * seekBar.getProgress() / 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unListenerNetWorkState();
    }
}
