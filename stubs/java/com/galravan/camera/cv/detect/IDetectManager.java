/*
 * Stand-in for the Galravan camera SDK's IDetectManager (private beauty engine, not served): the
 * listener types of the gesture and object detectors.
 */
package com.galravan.camera.cv.detect;

import com.galravan.camera.cv.CMCVBoxes;

public interface IDetectManager {
    interface IObjectDetectListener {
        void onObjectDetected(CMCVBoxes box);
    }

    interface IGestureDetectListener {
        void onGestureDetected(CMCVBoxes box);
    }
}
