/*
 * Stand-in for the Galravan camera SDK's CMCVInfo (private beauty engine, not served): everything
 * the CV engine found in one frame (faces, face rig, body), handed to the render modules.
 */
package com.galravan.camera.cv;

import com.cosmoscv.beauty.BodyWarpInfo;
import com.cosmoscv.videoprocessor.VideoInfo;
import com.galravan.camera.util.BodyLandData;

public class CMCVInfo {
    public int width;
    public int height;
    public int cameraDegree;
    public int restoreDegree;
    public byte[] frameData;
    public boolean isFrontCamera;
    public int dataFormatType;
    public boolean detectExpress;
    public float scaleFactor = 1f;
    public boolean transBodyInfo;
    public int warpType;
    public float[] singleFaceRigInfo;
    public BodyLandData bodyLandData;
    public BodyWarpInfo bodyWarpInfo;
    public final VideoInfo videoInfo = new VideoInfo();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCameraDegree(int degree) {
        cameraDegree = degree;
    }

    public void setFrameData(byte[] data) {
        frameData = data;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /** Records the warp type the face result was produced for. */
    public void adjustMMCVInfo(int warpType) {
        this.warpType = warpType;
    }

    public void setSingleFaceRigInfo(float[] info) {
        singleFaceRigInfo = info;
    }

    public void setBodyLandData(BodyLandData data) {
        bodyLandData = data;
    }

    public void setBodyWarpInfo(BodyWarpInfo info) {
        bodyWarpInfo = info;
    }
}
