package datamode;

/**
 * How a frame's data was captured: E() is true for the front camera, v() is the frame's rotation
 * in degrees.
 */
public abstract class DataMode {
    public volatile boolean frontCamera;
    public volatile int rotation;

    public boolean E() {
        return frontCamera;
    }

    public int v() {
        return rotation;
    }
}
