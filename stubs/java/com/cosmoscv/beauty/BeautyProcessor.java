/*
 * Stand-in for the CosmosCV SDK's BeautyProcessor (private CV engine, not served). Without the
 * native warp, the warped points are the input key points unchanged.
 */
package com.cosmoscv.beauty;

public class BeautyProcessor {
    public boolean GetWarpedBodyPoints(BodyWarpParams params, BodyWarpInfo info) {
        if (params == null || info == null || params.body_keypoints_ == null) {
            return false;
        }
        info.warped_keypoints_ = params.body_keypoints_.clone();
        return true;
    }
}
