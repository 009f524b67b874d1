/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): a video frame as handed to and returned
 * by IVideoProcessor.
 */
package com.ss.bytertc.engine.video;

import android.opengl.EGLContext;

import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.ColorSpace;
import com.ss.bytertc.engine.data.VideoRotation;

import java.nio.ByteBuffer;

public abstract class VideoFrame {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract VideoRotation getRotation();

    public abstract CameraId getCameraId();

    public abstract long getTimeStampUs();

    public abstract ColorSpace getColorSpace();

    /** GL texture id of a texture frame. */
    public abstract int getTextureID();

    /** 4x4 texture transform of a texture frame. */
    public abstract float[] getTextureMatrix();

    /** The EGL context the texture lives in. */
    public abstract EGLContext getEGLContext();

    public abstract ByteBuffer getSupplementaryInfo();

    public abstract ByteBuffer getExternalDataInfo();

    /** Returns the frame's resources to their owner. */
    public abstract void release();
}
