// Stand-in for Tencent VAP (com.tencent.qgame.animplayer, io.github.tencent:vap not served): the
// VAP player view. The JVM host has no video decoder, so startPlay(File) checks the file (exists, is an
// mp4 with an "ftyp" box, carries the "vapc" JSON config box), then on a playback thread reports
// onVideoStart, onVideoRender per frame at the config's frame rate, onVideoComplete and onVideoDestroy;
// a missing or unusable file reports onFailed. stopPlay() ends playback (onVideoDestroy).
// Callers use: the three constructors (com/obvovik/app/view/vap/XYAnimView.kt), setAnimListener,
// stopPlay and d() (stop); startPlay(File) is for the gift player (com.obvovik.app.data.AnimRemoteData,
// not yet in the tree).
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class AnimView extends FrameLayout {

    // errorType values passed to IAnimListener.onFailed.
    private static final int ERROR_FILE = 10001;
    private static final int ERROR_FORMAT = 10002;
    private static final int ERROR_CONFIG = 10003;

    private static final int MAX_CONFIG_BYTES = 1 << 20;

    private volatile IAnimListener animListener;
    private volatile Thread playThread;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    /** Plays a VAP file; a running playback is stopped first. */
    public synchronized void startPlay(File file) {
        stopPlay();
        Thread t = new Thread(() -> play(file), "AnimView-play");
        t.setDaemon(true);
        playThread = t;
        t.start();
    }

    /** Stops playback; the playback thread then reports onVideoDestroy. */
    public synchronized void stopPlay() {
        Thread t = playThread;
        playThread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    /** Stop (as the app calls it). */
    public void d() {
        stopPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }

    private boolean stillPlaying() {
        return playThread == Thread.currentThread() && !Thread.currentThread().isInterrupted();
    }

    private void play(File file) {
        AnimConfig config;
        try {
            config = readConfig(file);
        } catch (PlayError e) {
            IAnimListener l = animListener;
            if (l != null && stillPlaying()) {
                l.onFailed(e.code, e.getMessage());
            }
            return;
        }
        IAnimListener l = animListener;
        if (!stillPlaying()) {
            return;
        }
        if (l != null) {
            l.onVideoStart();
        }
        // Playback here is only timed: each frame waits 1000/fps ms, so 25 fps gives 40 ms, and a
        // missing or zero fps falls back to 30, giving 33 ms. onVideoRender then fires with
        // nothing drawn, unlike VAP, which decodes each frame of the mp4 and draws it into the
        // view.
        long frameMillis = 1000L / (config.fps > 0 ? config.fps : 30);
        boolean completed = true;
        for (int i = 0; i < config.totalFrames; i++) {
            try {
                Thread.sleep(frameMillis);
            } catch (InterruptedException e) {
                completed = false;
                break;
            }
            if (!stillPlaying()) {
                completed = false;
                break;
            }
            l = animListener;
            if (l != null) {
                l.onVideoRender(i, config);
            }
        }
        l = animListener;
        if (l != null) {
            if (completed && stillPlaying()) {
                l.onVideoComplete();
            }
            l.onVideoDestroy();
        }
        synchronized (this) {
            if (playThread == Thread.currentThread()) {
                playThread = null;
            }
        }
    }

    private static final class PlayError extends Exception {
        final int code;

        PlayError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Walks the mp4's top-level boxes for "ftyp" and the "vapc" JSON config. */
    private static AnimConfig readConfig(File file) throws PlayError {
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new PlayError(ERROR_FILE, "file not found: " + file);
        }
        boolean sawFtyp = false;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long length = in.length();
            long pos = 0;
            while (pos + 8 <= length) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                String name = new String(type, StandardCharsets.ISO_8859_1);
                int header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = length - pos;
                }
                if (size < header || pos + size > length) {
                    break;
                }
                if (pos == 0 && !name.equals("ftyp")) {
                    break;
                }
                if (name.equals("ftyp")) {
                    sawFtyp = true;
                } else if (name.equals("vapc")) {
                    long bodySize = size - header;
                    if (bodySize > MAX_CONFIG_BYTES) {
                        throw new PlayError(ERROR_CONFIG, "vapc box too large: " + bodySize);
                    }
                    byte[] body = new byte[(int) bodySize];
                    in.readFully(body);
                    return parseConfig(new String(body, StandardCharsets.UTF_8));
                }
                pos += size;
            }
        } catch (IOException e) {
            throw new PlayError(ERROR_FILE, "cannot read " + file + ": " + e.getMessage());
        }
        if (!sawFtyp) {
            throw new PlayError(ERROR_FORMAT, "not an mp4 file: " + file);
        }
        throw new PlayError(ERROR_CONFIG, "no vapc config box in " + file);
    }

    private static AnimConfig parseConfig(String json) throws PlayError {
        try {
            JSONObject info = new JSONObject(json).getJSONObject("info");
            AnimConfig config = new AnimConfig();
            config.version = info.optInt("v", 0);
            config.totalFrames = info.getInt("f");
            config.width = info.getInt("w");
            config.height = info.getInt("h");
            config.videoWidth = info.optInt("videoW", config.width);
            config.videoHeight = info.optInt("videoH", config.height);
            config.fps = info.optInt("fps", 0);
            if (config.totalFrames < 0 || config.width <= 0 || config.height <= 0) {
                throw new PlayError(ERROR_CONFIG, "bad vapc config: " + json);
            }
            return config;
        } catch (JSONException e) {
            throw new PlayError(ERROR_CONFIG, "bad vapc config: " + e.getMessage());
        }
    }
}
