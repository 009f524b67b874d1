package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Picks the root folder the app keeps its own files under.
 */
public final class NativeLoader {
    private NativeLoader() {
    }

    /**
     * With preferExternal, the app's folder on mounted external storage when there is one;
     * otherwise, and as the fallback, the internal files folder.
     */
    public static String getStoragePath(Context context, boolean preferExternal) {
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
