/*
 * Hooks a BeautyRenderer into the RTC engine's video pipeline as a frame processor. The
 * constructor prepares the renderer with f and h. Each frame goes through renderFrame while
 * processing is on. The renderer's c is called when the engine releases its GL environment.
 */
package app.beauty3;

import android.content.Context;

import app.beauty.BeautyRenderer;

import com.galravan.ui.beauty.BeautyLoader;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.video.IVideoProcessor;
import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.bytertc.engine.video.builder.GLTextureVideoFrameBuilder;

public final class BeautyVideoProcessor extends IVideoProcessor {
    public final BeautyRenderer beautyLoader;
    /**
     * Checked on every frame; setting it false passes frames through untouched.
     */
    public boolean enabled = true;

    public BeautyVideoProcessor(Context context) {
        beautyLoader = new BeautyRenderer();
        beautyLoader.f(context);
        beautyLoader.h();
    }


    @Override
    public void onGLEnvRelease() {
        super.onGLEnvRelease();
        if (beautyLoader != null) {
            beautyLoader.c();
        }
    }

    @Override
    public VideoFrame processVideoFrame(VideoFrame videoFrame) {
        BeautyLoader loader = beautyLoader;
        // Renders only when both the renderer's h flag and enabled are true; otherwise the input
        // frame is returned unchanged.
        if (loader != null && loader.h && enabled) {
            final int tex = videoFrame.getTextureID();
            final int width = videoFrame.getWidth();
            final int height = videoFrame.getHeight();
            final boolean isFront = videoFrame.getCameraId() == CameraId.CAMERA_ID_FRONT;
            final int rotation = videoFrame.getRotation().value();
            final int output = beautyLoader.renderFrame(tex, width, height, isFront, rotation);
            // Wraps the rendered texture in a new GL frame with an unknown pixel format. Size,
            // texture matrix, rotation, color space, supplementary and external info, and
            // timestamp are copied from the input, so only the texture differs.
            return new GLTextureVideoFrameBuilder(VideoPixelFormat.kVideoPixelFormatUnknown)
                    .setEGLContext(videoFrame.getEGLContext())
                    .setTextureID(output)
                    .setWidth(videoFrame.getWidth())
                    .setHeight(videoFrame.getHeight())
                    .setTextureMatrix(videoFrame.getTextureMatrix())
                    .setRotation(videoFrame.getRotation())
                    .setColorSpace(videoFrame.getColorSpace())
                    .setSupplementaryInfo(videoFrame.getSupplementaryInfo())
                    .setExternalDataInfo(videoFrame.getExternalDataInfo())
                    .setTimeStampUs(videoFrame.getTimeStampUs())
                    .build();
        }
        return videoFrame;
    }


}
