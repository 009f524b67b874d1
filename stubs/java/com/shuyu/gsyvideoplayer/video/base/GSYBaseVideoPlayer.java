// Stand-in for GSYVideoPlayer: GSYBaseVideoPlayer, the core of every player view. A FrameLayout that
// inflates getLayoutId() (or, when that layout is missing, builds the standard views in code), finds
// its standard children by the ids the app's layouts use, keeps the play state machine (mCurrentState
// with the CURRENT_STATE_* values) and calls the changeUiTo* hooks on each change. Playback itself
// runs in the shared GSYVideoManager; this view owns it while it is the manager's listener. It also
// switches to a full-screen or small-window copy of itself and back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import moe.codeest.enviews.ENDownloadView;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected static final int FULLSCREEN_ID = View.generateViewId();
    protected static final int SMALL_ID = View.generateViewId();

    // All state lives here: init() runs from this class's constructors, before any subclass field
    // initializer would run.
    protected int mCurrentState = -1;
    protected int mBackUpPlayingBufferState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mThumbPlay;
    protected boolean mShowPauseCover = true;
    public boolean mShowFullAnimation = true;
    protected boolean mHideKey = true;
    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mLooping;
    protected boolean mCache;
    protected boolean mHadPlay;
    protected boolean mHadPrepared;
    protected boolean mStartAfterPrepared = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mNetConfirmed;
    protected boolean mTouchingProgressBar;
    protected float mSpeed = 1f;
    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected String mOverrideExtension;
    protected int mPlayPosition = -22;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected long mSaveChangeViewTIme;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected int mSystemUiVisibility;
    protected int[] mListItemRect;
    protected int[] mListItemSize;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected Bitmap mFullPauseBitmap;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected VideoAllCallBack mVideoAllCallBack;
    protected OrientationUtils mOrientationUtils;

    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected ImageView mSmallClose;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;

    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        // In this stub, both a full and a transient loss of audio focus only pause. The library,
        // by default, releases playback on a full loss and pauses only on a transient one.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            post(() -> {
                if (isCurrentMediaListener() && mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                }
            });
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                    || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                updateProgress();
                postDelayed(this, 300);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The layout inflated into this view. */
    public abstract int getLayoutId();

    // UI hooks, called on state changes (drawn by StandardGSYVideoPlayer, reshaped by the app).
    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPrepareingClear();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingClear();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPauseClear();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPlayingBufferingClear();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToCompleteClear();

    protected abstract void changeUiToError();

    protected abstract void changeUiToClear();

    protected abstract void hideAllWidget();

    protected abstract void updateStartImage();

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        getGSYVideoManager();
        boolean inflated = false;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            try {
                LayoutInflater.from(context).inflate(layoutId, this, true);
                inflated = true;
            } catch (RuntimeException e) {
                Debuger.printfError("layout " + layoutId + " not inflated, building the standard views: " + e);
            }
        }
        if (inflated) {
            findStandardViews();
        } else {
            // This stub falls back to building views in code. In the library a failed inflate is
            // only logged and there is no such fallback.
            buildStandardViews(context);
        }
        mEnlargeImageRes = resourceId("video_enlarge", "drawable");
        mShrinkImageRes = resourceId("video_shrink", "drawable");
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    /** A resource id of this app by name, 0 if there is none. */
    protected int resourceId(String name, String type) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    private <T extends View> T find(String name, Class<T> type) {
        int id = resourceId(name, "id");
        if (id == 0) {
            return null;
        }
        View v = findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    private void findStandardViews() {
        mStartButton = find("start", View.class);
        mTitleTextView = find("title", TextView.class);
        mBackButton = find("back", ImageView.class);
        mFullscreenButton = find("fullscreen", ImageView.class);
        mProgressBar = find("progress", SeekBar.class);
        mCurrentTimeTextView = find("current", TextView.class);
        mTotalTimeTextView = find("total", TextView.class);
        mBottomContainer = find("layout_bottom", ViewGroup.class);
        mTopContainer = find("layout_top", ViewGroup.class);
        mTextureViewContainer = find("surface_container", ViewGroup.class);
        mThumbImageViewLayout = find("thumb", ViewGroup.class);
        mBottomProgressBar = find("bottom_progressbar", ProgressBar.class);
        mLoadingProgressBar = find("loading", View.class);
        mLockScreen = find("lock_screen", ImageView.class);
        mSmallClose = find("small_close", ImageView.class);
    }

    private int idFor(String name) {
        int id = resourceId(name, "id");
        return id != 0 ? id : View.generateViewId();
    }

    /** The standard child views, made in code when the layout cannot be inflated. */
    private void buildStandardViews(Context context) {
        float dp = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);
        FrameLayout surface = new FrameLayout(context);
        surface.setId(idFor("surface_container"));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;

        RelativeLayout thumb = new RelativeLayout(context);
        thumb.setId(idFor("thumb"));
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = thumb;

        LinearLayout top = new LinearLayout(context);
        top.setId(idFor("layout_top"));
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setId(idFor("back"));
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton, new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setId(idFor("title"));
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp), Gravity.TOP));
        mTopContainer = top;

        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(idFor("layout_bottom"));
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setId(idFor("current"));
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mCurrentTimeTextView.setText(stringForTime(0));
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setId(idFor("progress"));
        mProgressBar.setMax(100);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setId(idFor("total"));
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mTotalTimeTextView.setText(stringForTime(0));
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setId(idFor("fullscreen"));
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        bottom.setVisibility(INVISIBLE);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * dp), Gravity.BOTTOM));
        mBottomContainer = bottom;

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setId(idFor("bottom_progressbar"));
        mBottomProgressBar.setMax(100);
        mBottomProgressBar.setVisibility(INVISIBLE);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * dp), Gravity.BOTTOM));

        ENDownloadView loading = new ENDownloadView(context);
        loading.setId(idFor("loading"));
        loading.setVisibility(INVISIBLE);
        addView(loading, new LayoutParams((int) (28 * dp), (int) (28 * dp), Gravity.CENTER));
        mLoadingProgressBar = loading;

        ImageView start = new ImageView(context);
        start.setId(idFor("start"));
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams((int) (60 * dp), (int) (60 * dp), Gravity.CENTER));
        mStartButton = start;

        mSmallClose = new ImageView(context);
        mSmallClose.setId(idFor("small_close"));
        mSmallClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mSmallClose.setVisibility(GONE);
        addView(mSmallClose, new LayoutParams((int) (30 * dp), (int) (30 * dp), Gravity.TOP | Gravity.END));

        mLockScreen = new ImageView(context);
        mLockScreen.setId(idFor("lock_screen"));
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams((int) (40 * dp), (int) (40 * dp), Gravity.CENTER_VERTICAL | Gravity.START));
    }

    // ---- set-up and playback ----

    /** Sets the media to play; returns false while this view is busy with another switch. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * This stub always returns true and never reads mSaveChangeViewTIme. The library returns false
     * when this view took playback back from a full-screen or small-window copy only a moment
     * before, and leaves the media unchanged.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (!isCurrentMediaListener() || !isInPlayingState()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public GSYVideoManager getGSYVideoManager() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.initContext(getContext());
        return manager;
    }

    /** True while this view is the one the shared manager reports to. */
    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /**
     * In this stub, neither this path nor onPrepared, onAutoCompletion or onError calls any
     * mVideoAllCallBack method. The library reports the start of preparing, prepared,
     * auto-completion and playback errors to that callback.
     */
    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("prepareVideo: no url");
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        mHadPrepared = false;
        mHadPlay = false;
        mStartAfterPrepared = true;
        startPrepare();
    }

    /** Takes the shared manager over and starts preparing mUrl. */
    protected void startPrepare() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        Context activity = getActivityContext();
        if (activity instanceof Activity) {
            ((Activity) activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mBackUpPlayingBufferState = -1;
        manager.prepare(mUrl, mMapHeadData == null ? new HashMap<>() : mMapHeadData, mLooping, mSpeed,
                mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** Starts playing once prepared (or marks that it should, if preparing is still running). */
    protected void startAfterPrepared() {
        mStartAfterPrepared = true;
        if (!mHadPrepared) {
            return;
        }
        GSYVideoManager manager = getGSYVideoManager();
        manager.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mHadPlay = true;
    }

    /** Pauses playback; during preparing it only cancels the start that would follow. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mStartAfterPrepared = false;
            return;
        }
        if (isCurrentMediaListener()) {
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
        }
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Stops and frees playback if this view owns it. */
    public void release() {
        if (isCurrentMediaListener()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
            getGSYVideoManager().setListener(null);
        }
        cancelProgressTimer();
        mSaveChangeViewTIme = 0;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (!mStartAfterPrepared) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        startAfterPrepared();
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        leavePlayback();
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        mTextureView = null;
        leavePlayback();
    }

    private void leavePlayback() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        Context activity = getActivityContext();
        if (activity instanceof Activity) {
            ((Activity) activity).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onError(int what, int extra) {
        Debuger.printfError("onError " + what + " " + extra);
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        // This stub handles only these two codes. The library also takes a rotation info code here
        // and turns the texture view by the angle given in extra.
        if (what == 701) {
            mBackUpPlayingBufferState = mCurrentState;
            if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            }
        } else if (what == 702) {
            if (mBackUpPlayingBufferState != -1) {
                if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                    setStateAndUi(mBackUpPlayingBufferState);
                }
                mBackUpPlayingBufferState = -1;
            }
        }
    }

    @Override
    public void onVideoSizeChanged() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    /** Moves to state and shows it through the changeUiTo* hooks. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        GSYVideoManager manager = getGSYVideoManager();
        boolean owner = isCurrentMediaListener();
        if (owner) {
            manager.setLastState(state);
        }
        switch (state) {
            case CURRENT_STATE_NORMAL:
                if (owner) {
                    cancelProgressTimer();
                    manager.releaseMediaPlayer();
                    mFullPauseBitmap = null;
                    unListenerNetWorkState();
                }
                mHadPrepared = false;
                if (mAudioManager != null) {
                    mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
                }
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                if (mTextureView == null || mTextureView.getParent() != mTextureViewContainer) {
                    if (owner) {
                        manager.setDisplay(null);
                    }
                    addTextureView();
                } else if (owner && mSurface != null) {
                    manager.setDisplay(mSurface);
                }
                if (owner) {
                    listenerNetWorkState();
                }
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                if (owner) {
                    startProgressTimer();
                }
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                if (owner) {
                    manager.releaseMediaPlayer();
                }
                mHadPrepared = false;
                changeUiToError();
                break;
            default:
                break;
        }
    }

    /** Registers for network changes (GSYVideoPlayer pauses on a switch to metered data). */
    protected void listenerNetWorkState() {
    }

    /**
     * This hook and listenerNetWorkState are both empty in this stub, so no network change is ever
     * watched. The library registers a network-change listener while this view owns playback and
     * removes it here.
     */
    protected void unListenerNetWorkState() {
    }

    // ---- progress ----

    protected void startProgressTimer() {
        cancelProgressTimer();
        post(progressTask);
    }

    protected void cancelProgressTimer() {
        removeCallbacks(progressTask);
    }

    private void updateProgress() {
        GSYVideoManager manager = getGSYVideoManager();
        if (!isCurrentMediaListener()) {
            return;
        }
        long position = manager.getCurrentPosition();
        long duration = manager.getDuration();
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (!mTouchingProgressBar) {
            if (percent != 0) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(percent);
                }
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(percent);
                }
            }
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(stringForTime(position));
            }
        }
        if (mTotalTimeTextView != null && duration > 0) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
        setSecondaryProgress(manager.getBufferedPercentage());
    }

    /** Shows how much of the media is buffered; local and cached media show none. */
    public void setSecondaryProgress(int percent) {
        if (percent == 0 || getGSYVideoManager().isCacheFile()) {
            return;
        }
        if (mProgressBar != null) {
            mProgressBar.setSecondaryProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setSecondaryProgress(percent);
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(0));
        }
    }

    /** "mm:ss", or "h:mm:ss" from an hour on. */
    protected static String stringForTime(long ms) {
        long total = Math.max(0, ms) / 1000;
        long h = total / 3600;
        long m = total / 60 % 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    // ---- render view ----

    /** Puts a fresh texture into the surface container; the manager draws into it while this view owns playback. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        RenderView view = new RenderView(getContext());
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().setDisplay(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mSurface != null) {
                    getGSYVideoManager().releaseSurface(mSurface);
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                onSurfaceUpdated(mSurface);
            }
        });
        mTextureView = view;
        mTextureViewContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** A new frame was drawn; the kept pause frame is no longer needed once playback moves on. */
    protected void onSurfaceUpdated(Surface surface) {
        if (mCurrentState == CURRENT_STATE_PLAYING && mFullPauseBitmap != null) {
            mFullPauseBitmap = null;
        }
    }

    /** Keeps the current frame as the pause cover (null when no frame can be read). */
    protected void initCover() {
        mFullPauseBitmap = mTextureView != null ? mTextureView.getBitmap() : null;
    }

    /** While paused, makes sure a pause frame is kept for a later view switch. */
    protected void updatePauseCover() {
        if (mCurrentState == CURRENT_STATE_PAUSE && mShowPauseCover
                && (mFullPauseBitmap == null || mFullPauseBitmap.isRecycled())) {
            try {
                initCover();
            } catch (RuntimeException e) {
                mFullPauseBitmap = null;
            }
        }
    }

    /** A texture that keeps the video's aspect ratio inside the space it is given. */
    private static final class RenderView extends TextureView {
        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // This stub only fits the video inside the given space while keeping its aspect ratio.
            // The library's render view also follows the globally set show type, such as full or
            // cropped fill or fixed ratios.
            int w = MeasureSpec.getSize(widthSpec);
            int h = MeasureSpec.getSize(heightSpec);
            GSYVideoManager manager = GSYVideoManager.instance();
            long vw = manager.getCurrentVideoWidth();
            long vh = manager.getCurrentVideoHeight();
            if (vw > 0 && vh > 0 && w > 0 && h > 0) {
                if (vw * h > w * vh) {
                    h = (int) (w * vh / vw);
                } else {
                    w = (int) (h * vw / vh);
                }
            }
            setMeasuredDimension(w, h);
        }
    }

    // ---- small helpers the app's players use ----

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected Context getActivityContext() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity != null ? activity : getContext();
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        mIfCurrentIsFullscreen = fullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Whether a tap on the cover starts playback. */
    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getEnlargeImageRes() {
        return mEnlargeImageRes;
    }

    public int getShrinkImageRes() {
        return mShrinkImageRes;
    }

    // ---- full screen and small window ----

    protected int getFullId() {
        return FULLSCREEN_ID;
    }

    protected int getSmallId() {
        return SMALL_ID;
    }

    /** The content view the full-screen and small-window copies are added to. */
    public ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    /** A new player of this view's class, built with (Context, Boolean) if it has one, else (Context). */
    private GSYBaseVideoPlayer newCopy(boolean fullscreen) {
        try {
            Constructor<? extends GSYBaseVideoPlayer> c;
            try {
                c = getClass().getConstructor(Context.class, Boolean.class);
                return c.newInstance(getActivityContext(), fullscreen);
            } catch (NoSuchMethodException e) {
                c = getClass().getConstructor(Context.class);
                return c.newInstance(getActivityContext());
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Debuger.printfError("cannot build a copy of " + getClass().getName() + ": " + e);
            return null;
        }
    }

    /** Copies the media and playback settings of from onto to. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mMapHeadData = from.mMapHeadData;
        to.mOverrideExtension = from.mOverrideExtension;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mCurrentState = from.mCurrentState;
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mFullPauseBitmap = from.mFullPauseBitmap;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mNetConfirmed = from.mNetConfirmed;
        to.mHideKey = from.mHideKey;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** Called after handing playback to a copy: records this view's state for the way back. */
    protected void checkoutState() {
        cancelProgressTimer();
        getGSYVideoManager().setLastState(mCurrentState);
    }

    /** Opens a full-screen copy of this player over the Activity's content; null when that is not possible. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        Activity activity = CommonUtil.scanForActivity(context);
        if (vp == null || activity == null) {
            return null;
        }
        mSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) {
            CommonUtil.hideNavKey(context);
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        mListItemRect = new int[2];
        mListItemSize = new int[2];
        View old = vp.findViewById(getFullId());
        if (old != null && old.getParent() instanceof View) {
            vp.removeView((View) old.getParent());
        }
        updatePauseCover();
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        getLocationOnScreen(mListItemRect);
        if (statusBar) {
            mListItemRect[1] -= CommonUtil.getStatusBarHeight(context);
        }
        if (actionBar) {
            mListItemRect[1] -= CommonUtil.getActionBarHeight(activity);
        }
        mListItemSize[0] = getWidth();
        mListItemSize[1] = getHeight();
        cancelProgressTimer();

        final GSYBaseVideoPlayer copy = newCopy(true);
        if (copy == null) {
            return null;
        }
        copy.setId(getFullId());
        copy.setIfCurrentIsFullscreen(true);
        copy.setVideoAllCallBack(mVideoAllCallBack);
        cloneParams(this, copy);
        final FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        LayoutParams lp = new LayoutParams(getWidth(), getHeight());
        if (mShowFullAnimation) {
            lp.setMargins(mListItemRect[0], mListItemRect[1], 0, 0);
            frame.addView(copy, lp);
            vp.addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            post(() -> {
                TransitionManager.beginDelayedTransition(vp);
                resolveFullVideoShow(context, copy, frame);
            });
        } else {
            frame.addView(copy, lp);
            vp.addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            copy.setVisibility(INVISIBLE);
            frame.setVisibility(INVISIBLE);
            resolveFullVideoShow(context, copy, frame);
        }
        copy.addTextureView();
        copy.startProgressTimer();
        GSYVideoManager manager = getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(copy);
        checkoutState();
        return copy;
    }

    /** Lays the full-screen copy out over the whole content view and shows it. */
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer copy, FrameLayout frameLayout) {
        LayoutParams lp = (LayoutParams) copy.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        copy.setLayoutParams(lp);
        // This stub creates no OrientationUtils here, so the screen is not turned to landscape and
        // clearFullscreenLayout finds mOrientationUtils null unless it was set elsewhere. The
        // library builds one here and can rotate automatically.
        copy.setIfCurrentIsFullscreen(true);
        copy.setVisibility(VISIBLE);
        frameLayout.setVisibility(VISIBLE);
        if (copy.mFullscreenButton != null) {
            copy.mFullscreenButton.setImageResource(copy.getShrinkImageRes());
        }
    }

    /** Leaves full screen from anywhere in the Activity; false when no full-screen player is open. */
    public static boolean backFromFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        GSYMediaPlayerListener inline = GSYVideoManager.instance().lastListener();
        if (inline instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) inline).clearFullscreenLayout();
        } else if (full.getParent() instanceof View) {
            vp.removeView((View) full.getParent());
        }
        return true;
    }

    /** Marks this view and its full-screen copy as inline again, then restores this view. */
    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).mIfCurrentIsFullscreen = false;
        }
        backToNormal();
    }

    /** Shrinks the full-screen copy back to this view's place and hands playback back. */
    protected void backToNormal() {
        final ViewGroup vp = getViewGroup();
        final View oldF = vp == null ? null : vp.findViewById(getFullId());
        final GSYVideoPlayer copy = oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null;
        if (copy != null && copy.mCurrentState == CURRENT_STATE_PAUSE && mShowPauseCover) {
            mFullPauseBitmap = copy.mFullPauseBitmap != null && !copy.mFullPauseBitmap.isRecycled()
                    ? copy.mFullPauseBitmap : copy.mTextureView != null ? copy.mTextureView.getBitmap() : null;
        }
        if (copy != null && mShowFullAnimation && mListItemRect != null && mListItemSize != null) {
            TransitionManager.beginDelayedTransition(vp);
            LayoutParams lp = (LayoutParams) copy.getLayoutParams();
            lp.setMargins(mListItemRect[0], mListItemRect[1], 0, 0);
            lp.width = mListItemSize[0];
            lp.height = mListItemSize[1];
            lp.gravity = Gravity.NO_GRAVITY;
            copy.setLayoutParams(lp);
            postDelayed(() -> resolveNormalVideoShow(oldF, vp, copy), 400);
        } else {
            resolveNormalVideoShow(oldF, vp, copy);
        }
    }

    /** Removes the full-screen copy (oldF, in its wrapper) and makes this inline view the owner again. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() instanceof View && vp != null) {
            vp.removeView((View) oldF.getParent());
        }
        GSYVideoManager manager = getGSYVideoManager();
        mCurrentState = manager.getLastState();
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        GSYMediaPlayerListener inline = manager.lastListener();
        if (inline != null) {
            manager.setListener(inline);
            manager.setLastListener(null);
        }
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.d();
        }
        mIfCurrentIsFullscreen = false;
        if (mHideKey) {
            CommonUtil.showNavKey(mContext, mSystemUiVisibility);
        }
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
        if (mFullscreenButton != null) {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
    }

    /** Opens a small floating copy of this player (size in px) at the bottom end of the content view. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        View old = vp.findViewById(getSmallId());
        if (old != null) {
            vp.removeView(old);
        }
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        GSYBaseVideoPlayer copy = newCopy(false);
        if (copy == null) {
            return null;
        }
        copy.setId(getSmallId());
        // In this stub the small window is fixed in place. The library also makes the small window
        // draggable by touch.
        LayoutParams lp = new LayoutParams(size.x, size.y);
        lp.leftMargin = Math.max(0, vp.getWidth() - size.x);
        lp.topMargin = Math.max(0, vp.getHeight() - size.y);
        vp.addView(copy, lp);
        cloneParams(this, copy);
        copy.addTextureView();
        GSYVideoManager manager = getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(copy);
        checkoutState();
        copy.setStateAndUi(copy.mCurrentState);
        copy.hideAllWidget();
        copy.setViewShowState(copy.mSmallClose, VISIBLE);
        return copy;
    }

    /** Closes the small-window copy and gives playback back to this view. */
    public void hideSmallVideo() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        if (small != null) {
            vp.removeView(small);
        }
        GSYVideoManager manager = getGSYVideoManager();
        mCurrentState = manager.getLastState();
        if (small instanceof GSYBaseVideoPlayer) {
            cloneParams((GSYBaseVideoPlayer) small, this);
        }
        GSYMediaPlayerListener inline = manager.lastListener();
        if (inline != null) {
            manager.setListener(inline);
            manager.setLastListener(null);
        }
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressTimer();
    }
}
