package frame;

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

    public FrameData(RgbConverter converter, byte[] data, int width, int height, int displayWidth, int displayHeight) {
        this.converter = converter;
        this.data = data;
        this.width = width;
        this.height = height;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
    }
}
