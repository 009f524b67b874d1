// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): the SVGA player view.
// The JVM host cannot render SVGA, so this is a plain ImageView that keeps what it is given (the
// movie from setVideoItem), keeps the play state and walks the frames on the main looper at the
// movie's frame rate, reporting to the SVGACallback as playback would: onStep per frame, onFinished at
// the end or when stopped, onPause when the view leaves the window mid-playback.
// Callers use: callback (Kotlin property), f() (stop) and d() (stop and clear); setVideoItem,
// startAnimation and stopAnimation are for the gift player (com.obvovik.app.data.AnimRemoteData, not
// yet in the tree).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;
    private int currentFrame;
    /** Bumped on every start and stop, so a tick can tell whether a callback restarted or stopped playback. */
    private int generation;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Takes the movie to play; a running playback is stopped first. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        if (animating) {
            stopAnimation();
        }
        this.videoItem = videoItem;
        currentFrame = 0;
    }

    /** Plays the movie once from its first frame; does nothing without a movie. */
    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        handler.removeCallbacks(tick);
        generation++;
        animating = true;
        currentFrame = 0;
        handler.post(tick);
    }

    /** Stops playback; a playback that was running reports onFinished. */
    public void stopAnimation() {
        handler.removeCallbacks(tick);
        generation++;
        if (animating) {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /** Stop (as the app calls it). */
    public void f() {
        stopAnimation();
    }

    /** Stop and clear: drops the movie and the shown image. */
    public void d() {
        stopAnimation();
        videoItem = null;
        currentFrame = 0;
        setImageDrawable(null);
    }

    private void onTick() {
        if (!animating || videoItem == null) {
            return;
        }
        int frames = videoItem.getFrames();
        int gen = generation;
        if (currentFrame < frames) {
            int frame = currentFrame++;
            if (callback != null) {
                callback.onStep(frame, (double) (frame + 1) / frames);
            }
        }
        if (gen != generation) {
            return; // the callback stopped or restarted playback
        }
        if (currentFrame >= frames) {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        } else {
            handler.postDelayed(tick, 1000L / videoItem.getFPS());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animating) {
            handler.removeCallbacks(tick);
            generation++;
            animating = false;
            if (callback != null) {
                callback.onPause();
            }
        }
    }
}
