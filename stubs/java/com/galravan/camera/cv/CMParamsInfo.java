/*
 * Stand-in for the Galravan camera SDK's CMParamsInfo (private beauty engine, not served): the
 * detection settings of one frame, kept in the CV engine's VideoParams.
 */
package com.galravan.camera.cv;

import com.cosmoscv.videoprocessor.VideoParams;

/**
 * Holds one frame's detection settings: the rotation, flip, pose, async and scale setters write
 * straight into the shared videoParams, and setMaxFaces writes through faceParams, which is the
 * same object as videoParams.face_params_; every other setter only stores its value in a plain
 * field of this class.
 */
public class CMParamsInfo {
    /** Which detector the settings are for (1 face, 5 body). */
    public final int type;
    public final VideoParams videoParams = new VideoParams();
    public final VideoParams.FaceParams faceParams = videoParams.face_params_;
    public boolean beautySwitch;
    public boolean skinSwitch;
    public int warpType;
    public float warpLevel1;
    public float warpLevel2;
    public int faceAlignmentVersion;
    public boolean useNpd;
    public boolean mouthSg;
    public boolean expressionSwitch;
    public boolean eyeClassifySwitch;
    public double fov;
    public double zFar;
    public double zNear;
    public boolean detectSingleFrame;
    public boolean faceWarpGradualSwitch;
    public boolean npdAccelerate;
    public int frameSkip;
    public boolean useTracking;

    public CMParamsInfo(int type) {
        this.type = type;
    }

    public void setRotateDegree(int degree) {
        videoParams.rotate_degree_ = degree;
    }

    public void setRestoreDegree(int degree) {
        videoParams.restore_degree_ = degree;
    }

    public void setFlipedShow(boolean fliped) {
        videoParams.fliped_show_ = fliped;
    }

    public void setPoseEstimationType(int type) {
        videoParams.pose_estimation_type_ = type;
    }

    public void setAsynchronousFaceDetect(boolean async) {
        videoParams.asynchronous_face_detect_ = async;
    }

    public void setMaxFaces(int maxFaces) {
        faceParams.max_faces_ = maxFaces;
    }

    public void setScaleFactor(float scale) {
        videoParams.scale_factor_ = scale;
    }

    public void setBeautySwitch(boolean on) {
        beautySwitch = on;
    }

    public void setSkinSwitch(boolean on) {
        skinSwitch = on;
    }

    public void setWarpType(int type) {
        warpType = type;
    }

    public void setWarpLevel1(float level) {
        warpLevel1 = level;
    }

    public void setWarpLevel2(float level) {
        warpLevel2 = level;
    }

    public void setFaceAlignmentVersion(int version) {
        faceAlignmentVersion = version;
    }

    public void setUse_npd(boolean on) {
        useNpd = on;
    }

    public void setMouth_sg(boolean on) {
        mouthSg = on;
    }

    public void setExpressionSwitch(boolean on) {
        expressionSwitch = on;
    }

    public void setEyeClassifySwitch(boolean on) {
        eyeClassifySwitch = on;
    }

    public void setFov(double fov) {
        this.fov = fov;
    }

    public void setzFar(double zFar) {
        this.zFar = zFar;
    }

    public void setzNear(double zNear) {
        this.zNear = zNear;
    }

    public void setDetect_single_frame(boolean on) {
        detectSingleFrame = on;
    }

    public void setFaceWarpGradualSwitch(boolean on) {
        faceWarpGradualSwitch = on;
    }

    public void setNpdAccelerate(boolean on) {
        npdAccelerate = on;
    }

    public void setFrameSkip(int skip) {
        frameSkip = skip;
    }

    public void setUseTracking(boolean on) {
        useTracking = on;
    }
}
