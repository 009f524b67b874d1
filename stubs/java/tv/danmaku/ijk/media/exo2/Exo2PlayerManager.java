// Stand-in for GSYVideoPlayer's exo2 module: Exo2PlayerManager, the decoder behind the shared video
// manager. It hands on to androidx.media3 ExoPlayer and turns its events into GSYMediaPlayerListener
// calls (prepared, buffering start/end as MediaPlayer info codes 701/702, completion, error, size).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.webkit.MimeTypeMap;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

/**
 * Runs one media3 ExoPlayer at a time. initVideoPlayer releases any earlier player, builds a new
 * one over the cache manager's data sources, and prepares it paused. onState turns state changes
 * into listener calls: the first READY gives onPrepared once, BUFFERING after that gives info 701,
 * and the next READY gives 702. release clears the listener, these flags and the size, so the next
 * initVideoPlayer starts fresh.
 */
public class Exo2PlayerManager {
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    private final ExoPlayerCacheManager cacheManager = new ExoPlayerCacheManager();
    private ExoPlayer player;
    private GSYMediaPlayerListener events;
    private boolean prepared;
    private boolean buffering;
    private String url;
    private int videoWidth;
    private int videoHeight;

    /** Builds the player for url and starts preparing it; events arrive on the calling thread's looper. */
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping,
                                float speed, boolean cache, File cachePath, String overrideExtension,
                                GSYMediaPlayerListener events) {
        release();
        this.url = url;
        this.events = events;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        player = new ExoPlayer.Builder(app)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(
                        cacheManager.dataSourceFactory(app, cache, cachePath, headers)))
                .build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                onState(state);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (Exo2PlayerManager.this.events != null) {
                    Exo2PlayerManager.this.events.onError(error.errorCode, 0);
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize size) {
                videoWidth = size.width;
                videoHeight = size.height;
                if (Exo2PlayerManager.this.events != null) {
                    Exo2PlayerManager.this.events.onVideoSizeChanged();
                }
            }
        });
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(url));
        if (!TextUtils.isEmpty(overrideExtension)) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(overrideExtension);
            if (mime != null) {
                item.setMimeType(mime);
            }
        }
        player.setMediaItem(item.build());
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        if (speed > 0 && speed != 1f) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
        player.setPlayWhenReady(false);
        player.prepare();
    }

    private void onState(int state) {
        GSYMediaPlayerListener l = events;
        if (l == null) {
            return;
        }
        switch (state) {
            case Player.STATE_BUFFERING:
                if (prepared && !buffering) {
                    buffering = true;
                    l.onInfo(MEDIA_INFO_BUFFERING_START, 0);
                }
                break;
            case Player.STATE_READY:
                if (!prepared) {
                    prepared = true;
                    l.onPrepared();
                } else if (buffering) {
                    buffering = false;
                    l.onInfo(MEDIA_INFO_BUFFERING_END, 0);
                }
                break;
            case Player.STATE_ENDED:
                buffering = false;
                l.onAutoCompletion();
                break;
            default:
                break;
        }
    }

    public void start() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(Math.max(0, positionMs));
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /** Length in ms, 0 while unknown. */
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        long d = player.getDuration();
        return d < 0 ? 0 : d;
    }

    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Draws into surface, or stops drawing when surface is null. */
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    /** True when the media is read from the device or the cache rather than the network. */
    public boolean isCacheFile() {
        return cacheManager.isCached(url);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        events = null;
        prepared = false;
        buffering = false;
        videoWidth = 0;
        videoHeight = 0;
    }
}
