/*
 * Stand-in for the Galravan camera SDK's BodyLandData (private beauty engine, not served): the
 * body landmarks carried in a frame's CV info.
 */
package com.galravan.camera.util;

import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo;

public class BodyLandData {
    public BodyLandmarkPostInfo info;
}
