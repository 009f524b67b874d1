/*
 * Stand-in for the Galravan camera SDK's Mask (private beauty engine, not served): a face mask's
 * metadata.json.
 */
package com.galravan.camera.mask;

public class Mask {
    public float[] landmarks;
}
