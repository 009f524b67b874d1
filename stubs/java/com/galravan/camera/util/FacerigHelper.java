/*
 * Stand-in for the Galravan camera SDK's FacerigHelper (private beauty engine, not served): the
 * face-rig switches and handler. Without the native rig, a processed frame gives no rig data.
 */
package com.galravan.camera.util;

import com.galravan.camera.cv.CMFrameInfo;
import com.galravan.camera.cv.CMParamsInfo;

public final class FacerigHelper {
    private static volatile Object handler;
    private static volatile boolean useAnimojiFaceRig;

    private FacerigHelper() {
    }

    public static void registerFaceRigHandler(Object faceRigHandler) {
        handler = faceRigHandler;
    }

    public static void setUseAnimojiFaceRig(boolean use) {
        useAnimojiFaceRig = use;
    }

    /** True when an animoji effect wants the face rig and a rig handler is registered. */
    public static boolean isUseFacerig() {
        return useAnimojiFaceRig && handler != null;
    }

    public static float[] process(CMFrameInfo frame, CMParamsInfo params) {
        return null;
    }
}
