// Stand-in for GSYVideoPlayer: GSYVideoManager, the one media player shared by all player views.
// The view that owns playback is the listener; while a full-screen or small-window copy owns it, the
// inline view waits as lastListener together with the last play state. Decoding is handed on to
// Exo2PlayerManager (media3 ExoPlayer).
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoManager implements GSYMediaPlayerListener {
    private static GSYVideoManager instance;

    private Context context;
    private Exo2PlayerManager player;
    private Surface surface;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private int lastState;

    /** Options for the players that prepare from now on. */
    public List<VideoOptionModel> optionList;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Remembers the application context the decoder is built with. */
    public void initContext(Context context) {
        if (this.context == null && context != null) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }
    }

    /** Leaves full screen in the Activity of context; false when no full-screen player is open. */
    public static boolean backFromWindowFull(Context context) {
        return GSYBaseVideoPlayer.backFromFull(context);
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public void setListener(GSYMediaPlayerListener l) {
        listener = l == null ? null : new WeakReference<>(l);
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setLastListener(GSYMediaPlayerListener l) {
        lastListener = l == null ? null : new WeakReference<>(l);
    }

    public int getLastState() {
        return lastState;
    }

    public void setLastState(int state) {
        lastState = state;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String tag) {
        playTag = tag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int position) {
        playPosition = position;
    }

    /** Drops any current media and starts preparing url; the listener hears onPrepared or onError. */
    public void prepare(String url, Map<String, String> headers, boolean looping, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        if (context == null) {
            onError(-1, 0);
            return;
        }
        player = new Exo2PlayerManager();
        try {
            player.initVideoPlayer(context, url, headers, looping, speed, cache, cachePath,
                    overrideExtension, this);
            if (surface != null) {
                player.setSurface(surface);
            }
        } catch (RuntimeException | LinkageError e) {
            player.release();
            player = null;
            onError(-1, 0);
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    public int getCurrentVideoWidth() {
        return player != null ? player.getVideoWidth() : 0;
    }

    public int getCurrentVideoHeight() {
        return player != null ? player.getVideoHeight() : 0;
    }

    public boolean isCacheFile() {
        return player != null && player.isCacheFile();
    }

    /** The surface the video is drawn into (the owning view's texture). */
    public void setDisplay(Surface s) {
        surface = s;
        if (player != null) {
            player.setSurface(s);
        }
    }

    /** Stops drawing into s if it is the current surface (its view is going away). */
    public void releaseSurface(Surface s) {
        if (s != null && s == surface) {
            setDisplay(null);
        }
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    // Decoder events, forwarded to the view that owns playback.

    @Override
    public void onPrepared() {
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onAutoCompletion();
        }
    }

    @Override
    public void onCompletion() {
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onError(what, extra);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onInfo(what, extra);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        GSYMediaPlayerListener l = listener();
        if (l != null) {
            l.onVideoSizeChanged();
        }
    }
}
