package nativelib;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Sets up the folders that native libraries (RTC logs, animation caches) write to under the app's
 * storage root, and keeps each one under its size limit.
 */
public final class NativeLoader {
    private static volatile String rootPath;

    private NativeLoader() {
    }

    /**
     * Picks the storage root once: with preferExternal the app's external files folder when
     * mounted, else the internal files folder.
     */
    public static synchronized String init(Context context, boolean preferExternal) {
        if (rootPath == null) {
            rootPath = storage.NativeLoader.getStoragePath(context, preferExternal);
        }
        return rootPath;
    }

    /**
     * Makes the folder name under the storage root and, when it holds more than maxSizeKb
     * kilobytes, deletes its oldest files until it fits.
     */
    public static File setup(Context context, String name, long maxSizeKb) {
        File dir = new File(init(context, false), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return dir;
        }
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return dir;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        long limit = maxSizeKb * 1024L;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (total <= limit) {
                break;
            }
            long size = file.length();
            if (file.delete()) {
                total -= size;
            }
        }
        return dir;
    }
}
