/*
 * Stand-in for CameraX's image collector (an internal that the app's shrinker merged into its own
 * packages). The camera is a device and is not rebuilt: each image the reader offers is taken and
 * closed, so the reader never stalls.
 */
package capture;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public class ImageCollector {
    public final Object lock = new Object();

    public void processImage(ImageReaderProxy reader) {
        ImageProxy image = reader.acquireNextImage();
        if (image != null) {
            image.close();
        }
    }
}
