// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): the decoded movie description.
// The app reads only `audios` (audio/loader/AudioLoadListener.kt); SVGAParser fills the rest.
package com.opensource.svgaplayer.proto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MovieEntity {
    public final String version;
    public final float viewBoxWidth;
    public final float viewBoxHeight;
    public final int fps;
    public final int frames;
    /** Image (and sound) payloads by key. */
    public final Map<String, byte[]> images;
    public final int spriteCount;
    public final List<AudioEntity> audios;

    public MovieEntity(String version, float viewBoxWidth, float viewBoxHeight, int fps, int frames,
                       Map<String, byte[]> images, int spriteCount, List<AudioEntity> audios) {
        this.version = version;
        this.viewBoxWidth = viewBoxWidth;
        this.viewBoxHeight = viewBoxHeight;
        this.fps = fps;
        this.frames = frames;
        this.images = Collections.unmodifiableMap(images);
        this.spriteCount = spriteCount;
        this.audios = Collections.unmodifiableList(audios);
    }
}
