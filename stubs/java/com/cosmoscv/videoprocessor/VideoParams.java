/*
 * Stand-in for the CosmosCV SDK's VideoParams (private CV engine, not served): the per-frame
 * detection settings read by VideoProcessor.
 */
package com.cosmoscv.videoprocessor;

public class VideoParams {
    /** Face-detector settings nested in the video settings. */
    public static class FaceParams {
        public int frame_interval_ = 8;
        public int max_faces_ = 1;
    }

    public final FaceParams face_params_ = new FaceParams();
    public int rotate_degree_;
    public int restore_degree_;
    public boolean fliped_show_;
    public boolean asynchronous_face_detect_ = true;
    public int pose_estimation_type_;
    public float scale_factor_ = 1f;
}
