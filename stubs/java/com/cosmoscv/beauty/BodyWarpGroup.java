/*
 * Stand-in for the CosmosCV SDK's BodyWarpGroup (private CV engine, not served): the body-shape
 * factors of one warp group.
 */
package com.cosmoscv.beauty;

public class BodyWarpGroup {
    public float body_width_;
    public float legs_length_;
    public float up_body_scale_factor_;
}
