/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): where and how a video stream is drawn.
 */
package com.ss.bytertc.engine;

import android.view.View;

public class VideoCanvas {
    /** The TextureView or SurfaceView that shows the stream. */
    public View renderView;
    /** 1 = hidden (fill and crop), 2 = fit, 3 = fill (stretch). */
    public int renderMode = 1;

    public VideoCanvas() {
    }
}
