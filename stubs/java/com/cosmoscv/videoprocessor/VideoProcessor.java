/*
 * Stand-in for the CosmosCV SDK's face VideoProcessor (private CV engine, not served). The native
 * detector is not part of this build: loading only checks that the model files exist, and a
 * processed frame reports no faces.
 */
package com.cosmoscv.videoprocessor;

import com.cosmoscv.MMFrame;

import java.io.File;

public class VideoProcessor {
    private volatile boolean loaded;

    /** Loads the face-alignment and face-detect models; false when either file is missing. */
    public boolean LoadModel(String alignmentModel, String detectModel) {
        loaded = alignmentModel != null && detectModel != null
                && new File(alignmentModel).isFile() && new File(detectModel).isFile();
        return loaded;
    }

    /** Runs detection on one frame into info; without the native detector no face is found. */
    public boolean ProcessFrame(MMFrame frame, VideoParams params, VideoInfo info) {
        if (info != null) {
            info.faces_attributes_ = new VideoInfo.FaceAttributes[0];
        }
        return loaded && frame != null && frame.data_ptr_ != null;
    }
}
