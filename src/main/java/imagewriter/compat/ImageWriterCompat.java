/*
 * Creates an ImageWriter for a Surface with a given image count and format, choosing how to reach
 * the factory by SDK level.
 */
package imagewriter.compat;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * An SDK version agnostic wrapper around {@link ImageWriter}.
 */
public final class ImageWriterCompat {

    /**
     * Levels 26 and up go through the reflectively found method; lower levels throw instead of
     * returning.
     */
    public static ImageWriter newImageWriter(Surface surface, int maxImages, int format) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 26) {
            Method method = ImageWriterApi26Reflection.sNewInstanceMethod;
            ReflectiveOperationException cause = null;
            if (sdkVersion >= 26) {
                try {
                    // If the lookup at class load failed, the method field is null and invoke
                    // throws NullPointerException, which this catch does not handle.
                    Object writer = ImageWriterApi26Reflection.sNewInstanceMethod.invoke(null, surface, maxImages, format);
                    // A null result from the factory throws here, outside the catch.
                    Objects.requireNonNull(writer);
                    return (ImageWriter) writer;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    cause = e;
                }
            }
            // Reached only when the reflective call failed; the access or invocation error is kept
            // as the cause.
            throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", cause);
        } else if (sdkVersion >= 29){
            return ImageWriterApi29.newImageWriter(surface, maxImages, format);
        } else {
            // Example: on SDK 25 the message reads "Unable to call newInstance(Surface, int, int)
            // on API 25. Version 26 or higher required."
            throw new RuntimeException(
                    AppHelper2.concatIntString(
                            "Unable to call newInstance(Surface, int, int) on API ",
                            sdkVersion,
                            ". Version 26 or higher required."));
        }
    }
}
