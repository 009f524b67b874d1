// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only, not served): playback callback.
// Callers override all four methods; SVGAImageView calls them as its simulated playback goes.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /** Playback stopped because the view left the window. */
    void onPause();

    /** Playback ran to its end or was stopped. */
    void onFinished();

    /** Playback restarted from the first frame (not raised here: playback runs once). */
    void onRepeat();

    /** Frame {@code frame} was reached; {@code percentage} is the share of frames played so far. */
    void onStep(int frame, double percentage);
}
