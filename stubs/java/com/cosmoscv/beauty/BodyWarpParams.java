/*
 * Stand-in for the CosmosCV SDK's BodyWarpParams (private CV engine, not served): the input of a
 * body-warp computation.
 */
package com.cosmoscv.beauty;

public class BodyWarpParams {
    public BodyWarpGroup[] body_warp_params_group_;
    public int image_width_;
    public int image_height_;
    public float[] body_keypoints_;
    public int rotate_degree_;
    public int restore_degree_;
    public boolean fliped_show_;
    public boolean body_warp_gradual_switch_;
    public float body_warp_gradual_thresh_;
}
