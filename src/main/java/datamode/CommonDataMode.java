package datamode;

/**
 * Data mode of camera preview frames; dirty is set when the camera changes and cleared once a
 * frame has been processed with the new setting.
 */
public class CommonDataMode extends DataMode {
    public volatile boolean dirty;
}
