package camera;

/**
 * The camera the frames come from: its sensor rotation in degrees.
 */
public class CameraConfig {
    public int rotation;
}
