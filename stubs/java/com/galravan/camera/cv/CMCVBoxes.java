/*
 * Stand-in for the Galravan camera SDK's CMCVBoxes (private beauty engine, not served): the object
 * boxes detected in one frame.
 */
package com.galravan.camera.cv;

import com.cosmoscv.MMBox;

public class CMCVBoxes {
    public MMBox[] detectResult;

    public void setDetectResult(MMBox[] result) {
        detectResult = result;
    }
}
