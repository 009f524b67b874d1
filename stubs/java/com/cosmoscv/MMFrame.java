/*
 * Stand-in for the CosmosCV SDK's MMFrame (private CV engine, not served): one image buffer with
 * its format, size and row step, as handed to the detectors.
 */
package com.cosmoscv;

public class MMFrame {
    public int format_;
    public int width_;
    public int height_;
    public int step_;
    public byte[] data_ptr_;
    public int data_len_;
}
