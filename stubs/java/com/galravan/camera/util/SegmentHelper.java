/*
 * Stand-in for the Galravan camera SDK's SegmentHelper (private beauty engine, not served): the
 * settings of the person-segmentation pass.
 */
package com.galravan.camera.util;

public final class SegmentHelper {
    private static volatile String modelPath;
    private static volatile boolean frontCamera;
    private static volatile int restoreDegree;
    private static volatile int rotateDegree;

    private SegmentHelper() {
    }

    public static void setModelPath(String path) {
        modelPath = path;
    }

    public static void setIsFrontCamera(boolean front) {
        frontCamera = front;
    }

    public static void setRestoreDegree(int degree) {
        restoreDegree = degree;
    }

    public static void setRotateDegree(int degree) {
        rotateDegree = degree;
    }
}
