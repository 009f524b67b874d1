/*
 * Stand-in for CameraX's camera2 capture session control, which the app's shrinker merged into the
 * app.task dispatchers. The camera is a device and is not rebuilt: the session keeps the config it
 * is given and applies it as its current one.
 */
package app.task;

public class CameraSession {
    /** The session config waiting to be applied. */
    public static final class Config {
        public Object value;
    }

    public final Config config = new Config();
    public Object current;

    public void apply(Object value) {
        current = value;
    }

    /** Told about the captures of a session. */
    public interface CaptureListener {
    }
}
