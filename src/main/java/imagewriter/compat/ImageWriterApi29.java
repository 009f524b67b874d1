/*
 * Wraps the public three-argument ImageWriter factory in a direct static call.
 */
package imagewriter.compat;

import android.media.ImageWriter;
import android.view.Surface;

/** static method without reflection. */
public final class ImageWriterApi29 {
    public static ImageWriter newImageWriter(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
