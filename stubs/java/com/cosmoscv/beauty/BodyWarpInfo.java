/*
 * Stand-in for the CosmosCV SDK's BodyWarpInfo (private CV engine, not served): the warped body
 * points computed for one frame.
 */
package com.cosmoscv.beauty;

public class BodyWarpInfo {
    public float[] warped_keypoints_;
}
