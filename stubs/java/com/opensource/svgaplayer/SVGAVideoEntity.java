// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): a parsed SVGA movie, as handed
// by SVGAParser to ParseCompletion.onComplete and given to SVGAImageView.setVideoItem.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.proto.MovieEntity;

public final class SVGAVideoEntity {
    private final MovieEntity movieItem;

    public SVGAVideoEntity(MovieEntity movieItem) {
        this.movieItem = movieItem;
    }

    public MovieEntity getMovieItem() {
        return movieItem;
    }

    /** Frames per second; movies that give none play at 20. */
    public int getFPS() {
        return movieItem.fps > 0 ? movieItem.fps : 20;
    }

    public int getFrames() {
        return Math.max(movieItem.frames, 0);
    }
}
