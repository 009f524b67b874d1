/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): builds a GL-texture VideoFrame from its
 * parts.
 */
package com.ss.bytertc.engine.video.builder;

import android.opengl.EGLContext;

import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.ColorSpace;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.video.VideoFrame;

import java.nio.ByteBuffer;

public class GLTextureVideoFrameBuilder {
    private final VideoPixelFormat pixelFormat;
    private EGLContext eglContext;
    private int textureId;
    private int width;
    private int height;
    private float[] textureMatrix;
    private VideoRotation rotation = VideoRotation.VIDEO_ROTATION_0;
    private ColorSpace colorSpace = ColorSpace.COLOR_SPACE_UNKNOWN;
    private ByteBuffer supplementaryInfo;
    private ByteBuffer externalDataInfo;
    private long timeStampUs;

    public GLTextureVideoFrameBuilder(VideoPixelFormat pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public GLTextureVideoFrameBuilder setEGLContext(EGLContext eglContext) {
        this.eglContext = eglContext;
        return this;
    }

    public GLTextureVideoFrameBuilder setTextureID(int textureId) {
        this.textureId = textureId;
        return this;
    }

    public GLTextureVideoFrameBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public GLTextureVideoFrameBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public GLTextureVideoFrameBuilder setTextureMatrix(float[] textureMatrix) {
        this.textureMatrix = textureMatrix;
        return this;
    }

    public GLTextureVideoFrameBuilder setRotation(VideoRotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public GLTextureVideoFrameBuilder setColorSpace(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
        return this;
    }

    public GLTextureVideoFrameBuilder setSupplementaryInfo(ByteBuffer supplementaryInfo) {
        this.supplementaryInfo = supplementaryInfo;
        return this;
    }

    public GLTextureVideoFrameBuilder setExternalDataInfo(ByteBuffer externalDataInfo) {
        this.externalDataInfo = externalDataInfo;
        return this;
    }

    public GLTextureVideoFrameBuilder setTimeStampUs(long timeStampUs) {
        this.timeStampUs = timeStampUs;
        return this;
    }

    public VideoFrame build() {
        return new TextureFrame(this);
    }

    /** An immutable texture frame; the texture stays owned by whoever rendered it. */
    private static final class TextureFrame extends VideoFrame {
        private final EGLContext eglContext;
        private final int textureId;
        private final int width;
        private final int height;
        private final float[] textureMatrix;
        private final VideoRotation rotation;
        private final ColorSpace colorSpace;
        private final ByteBuffer supplementaryInfo;
        private final ByteBuffer externalDataInfo;
        private final long timeStampUs;

        TextureFrame(GLTextureVideoFrameBuilder b) {
            eglContext = b.eglContext;
            textureId = b.textureId;
            width = b.width;
            height = b.height;
            textureMatrix = b.textureMatrix;
            rotation = b.rotation;
            colorSpace = b.colorSpace;
            supplementaryInfo = b.supplementaryInfo;
            externalDataInfo = b.externalDataInfo;
            timeStampUs = b.timeStampUs;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public VideoRotation getRotation() {
            return rotation;
        }

        /** The builder takes no camera, so a built frame names none. */
        @Override
        public CameraId getCameraId() {
            return null;
        }

        @Override
        public long getTimeStampUs() {
            return timeStampUs;
        }

        @Override
        public ColorSpace getColorSpace() {
            return colorSpace;
        }

        @Override
        public int getTextureID() {
            return textureId;
        }

        @Override
        public float[] getTextureMatrix() {
            return textureMatrix;
        }

        @Override
        public EGLContext getEGLContext() {
            return eglContext;
        }

        @Override
        public ByteBuffer getSupplementaryInfo() {
            return supplementaryInfo;
        }

        @Override
        public ByteBuffer getExternalDataInfo() {
            return externalDataInfo;
        }

        @Override
        public void release() {
        }
    }
}
