package nativeloader;

import android.content.Context;

import java.io.File;

/**
 * Loads the beauty engine's licence library. Failures surface as UnsatisfiedLinkError, which the
 * caller catches.
 */
public final class NativeLoader {
    public static final String LIBRARY = "mmlic";

    /**
     * Loads through the system library path; failing that, from the app's native library folder.
     */
    public void load(Context context) {
        try {
            System.loadLibrary(LIBRARY);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(LIBRARY));
            if (!file.isFile()) {
                throw e;
            }
            System.load(file.getAbsolutePath());
        }
    }
}
