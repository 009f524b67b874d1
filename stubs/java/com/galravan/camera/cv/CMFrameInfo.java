/*
 * Stand-in for the Galravan camera SDK's CMFrameInfo (private beauty engine, not served): wraps the
 * CV engine's frame buffer description.
 */
package com.galravan.camera.cv;

import com.cosmoscv.MMFrame;

public class CMFrameInfo {
    public final MMFrame frame = new MMFrame();

    public void setFormat(int format) {
        frame.format_ = format;
    }

    public void setWidth(int width) {
        frame.width_ = width;
    }

    public void setHeight(int height) {
        frame.height_ = height;
    }

    public void setDataPtr(byte[] data) {
        frame.data_ptr_ = data;
    }

    public void setDataLen(int length) {
        frame.data_len_ = length;
    }

    public void setStep_(int step) {
        frame.step_ = step;
    }
}
