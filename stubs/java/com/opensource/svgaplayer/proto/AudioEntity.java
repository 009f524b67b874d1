// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): one audio entry of a movie,
// read by SVGAParser from the movie's protobuf data. Only filled in, not read, by the app.
package com.opensource.svgaplayer.proto;

public final class AudioEntity {
    public final String audioKey;
    public final int startFrame;
    public final int endFrame;
    public final int startTime;
    public final int totalTime;

    public AudioEntity(String audioKey, int startFrame, int endFrame, int startTime, int totalTime) {
        this.audioKey = audioKey;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startTime = startTime;
        this.totalTime = totalTime;
    }
}
