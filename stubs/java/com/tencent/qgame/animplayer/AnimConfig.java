// Stand-in for Tencent VAP (com.tencent.qgame.animplayer, not served): the animation description
// that AnimView reads from the "vapc" box of a VAP mp4 and passes to IAnimListener.onVideoRender.
// The app only receives it; these fields are what AnimView fills in.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int version;
    public int totalFrames;
    /** Size of the output picture. */
    public int width;
    public int height;
    /** Size of the encoded video frame (colour and alpha side by side). */
    public int videoWidth;
    public int videoHeight;
    public int fps;
}
