package storage;

import java.io.File;

import appengine.AppResources;

/** New files in the app's cache directory; type 1 is a JPEG image. */
public final class FileHelper {
    public static final int TYPE_IMAGE = 1;

    private FileHelper() {
    }

    public static File createFile(int type) {
        File dir = new File(AppResources.getAppContext().getCacheDir(), "media");
        dir.mkdirs();
        String extension = type == TYPE_IMAGE ? ".jpg" : ".tmp";
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() + extension);
    }
}
