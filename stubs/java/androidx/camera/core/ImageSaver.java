/*
 * Stand-in for CameraX's image saver as the app's dispatcher names it (the served camera-core no
 * longer holds one): e is the callback told when saving fails.
 */
package androidx.camera.core;

public class ImageSaver {
    public ImageCapture.OnImageSavedCallback e;

    /** Why saving an image failed. */
    public enum SaveError {
        FILE_IO_FAILED,
        ENCODE_FAILED,
        CROP_FAILED,
        UNKNOWN
    }
}
