/*
 * Looks up the three-argument ImageWriter.newInstance once, when the class loads, for reflective
 * calls; if the lookup fails, the field stays null and the failure is only logged.
 */
package imagewriter.compat;

import android.media.ImageWriter;
import android.util.Log;
import android.view.Surface;

import java.lang.reflect.Method;

public final class ImageWriterApi26Reflection {

    private static final String TAG = "ImageWriterCompatApi26";
    public static Method sNewInstanceMethod;

    static {
        try {
            sNewInstanceMethod = ImageWriter.class.getMethod("newInstance", Surface.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            Log.i(TAG, "Unable to initialize via reflection.", e);
        }
    }
}
