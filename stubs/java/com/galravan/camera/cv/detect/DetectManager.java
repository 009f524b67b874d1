/*
 * Stand-in for the Galravan camera SDK's DetectManager (private beauty engine, not served). It
 * keeps which detection is on and its listeners; the native detectors are not built, so each
 * frame's CV info yields no boxes and the listeners are told so.
 */
package com.galravan.camera.cv.detect;

import com.galravan.camera.cv.CMCVBoxes;
import com.galravan.camera.cv.CMCVInfo;

public class DetectManager implements IDetectManager {
    private volatile boolean gestureDetect;
    private volatile boolean objectDetect;
    private volatile int handGestureType = -1;
    private volatile IObjectDetectListener objectListener;
    private volatile IGestureDetectListener gestureListener;

    public void setHandGestureType(int type) {
        handGestureType = type;
    }

    public void startGestureDetect() {
        gestureDetect = true;
    }

    public void startObjectDetect() {
        objectDetect = true;
    }

    public void registerObjectDetectListener(IObjectDetectListener listener) {
        objectListener = listener;
    }

    public void registerGestureDetectListener(IGestureDetectListener listener) {
        gestureListener = listener;
    }

    /** Runs the started detections on one frame's CV info. */
    public void setMMCVInfo(CMCVInfo info) {
        if (info == null) {
            return;
        }
        CMCVBoxes boxes = new CMCVBoxes();
        IGestureDetectListener gesture = gestureListener;
        IObjectDetectListener object = objectListener;
        if (gestureDetect && gesture != null) {
            gesture.onGestureDetected(boxes);
        } else if (objectDetect && object != null) {
            object.onObjectDetected(boxes);
        }
    }

    public void release() {
        gestureDetect = false;
        objectDetect = false;
        objectListener = null;
        gestureListener = null;
    }
}
