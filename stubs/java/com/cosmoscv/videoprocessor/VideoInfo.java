/*
 * Stand-in for the CosmosCV SDK's VideoInfo (private CV engine, not served): the result of one
 * processed frame; faces_attributes_ holds one entry per detected face.
 */
package com.cosmoscv.videoprocessor;

public class VideoInfo {
    /** One detected face. */
    public static class FaceAttributes {
    }

    public FaceAttributes[] faces_attributes_ = new FaceAttributes[0];
}
