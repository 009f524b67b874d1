/*
 * Stand-in for the Galravan camera SDK's body-landmark helper (private beauty engine, not served).
 * The native body detector is not built, so a processed frame finds nobody.
 */
package com.galravan.camera.util;

import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo;
import com.galravan.camera.cv.CMFrameInfo;
import com.galravan.camera.cv.CMParamsInfo;

public class BodyLandHelper {
    private volatile String[] modelPaths;

    public void setModelPaths(String[] paths) {
        modelPaths = paths;
    }

    public boolean process(CMFrameInfo frame, CMParamsInfo params, BodyLandmarkPostInfo out) {
        if (out != null) {
            out.multi_person_ = null;
        }
        return modelPaths != null && frame != null;
    }
}
