package loader;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Prepares named cache folders that native components write into, each kept under a byte limit.
 */
public final class NativeLoader {
    private NativeLoader() {
    }

    /**
     * Creates (if needed) the folder name in the app cache and deletes its oldest files until the
     * folder holds at most maxBytes. Returns the folder.
     */
    public static File setup(Context context, String name, long maxBytes) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return dir;
        }
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return dir;
        }
        long total = 0L;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (total <= maxBytes) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                total -= length;
            }
        }
        return dir;
    }
}
