package frame;

import datamode.CommonDataMode;
import datamode.DataMode;
import rgb.RgbConverter;

/**
 * One rendered camera frame read back as RGBA pixels, with the size it was read at and the size
 * it is shown at.
 */
public final class FrameData {
    public final RgbConverter converter;
    public final byte[] data;
    public final int width;
    public final int height;
    public final int displayWidth;
    public final int displayHeight;
    /** Pixel format code of data; 4 is RGBA, the layout of the GL readback. */
    public int format = 4;
    /** How the frame was captured (camera facing, rotation). */
    public DataMode dataMode = new CommonDataMode();
    /** Size of data relative to the displayed frame's size. */
    public float scaleFactor;

    public FrameData(RgbConverter converter, byte[] data, int width, int height, int displayWidth, int displayHeight) {
        this.converter = converter;
        this.data = data;
        this.width = width;
        this.height = height;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.scaleFactor = displayWidth == 0 ? 1f : (float) width / displayWidth;
    }
}
