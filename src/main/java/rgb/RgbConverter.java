package rgb;

/**
 * Converts RGBA pixel buffers read back from GL into packed RGB, the layout the face detector takes.
 */
public final class RgbConverter {
    /** RGB bytes of the first width * height RGBA pixels; alpha is dropped. */
    public byte[] rgbaToRgb(byte[] rgba, int width, int height) {
        int pixels = width * height;
        byte[] rgb = new byte[pixels * 3];
        for (int i = 0, j = 0; i < pixels; i++, j += 3) {
            int k = i * 4;
            rgb[j] = rgba[k];
            rgb[j + 1] = rgba[k + 1];
            rgb[j + 2] = rgba[k + 2];
        }
        return rgb;
    }
}
