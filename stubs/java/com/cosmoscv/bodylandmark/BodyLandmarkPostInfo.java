/*
 * Stand-in for the CosmosCV SDK's BodyLandmarkPostInfo (private CV engine, not served): body key
 * points of the people found in a frame, null when none were found.
 */
package com.cosmoscv.bodylandmark;

public class BodyLandmarkPostInfo {
    public float[] multi_person_;
}
