package image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/** Size and EXIF rotation of an image file, read from the file the first time they are needed. */
public final class ImageInfo {
    public final String path;
    public int width = -1;
    public int height = -1;
    /** Clockwise rotation in degrees: 0, 90, 180 or 270. */
    public int rotation = -1;

    public ImageInfo(String path) {
        this.path = path;
    }

    /** Reads width, height and rotation unless already read; an unreadable file leaves 0 for each. */
    public synchronized void ensureDecoded() {
        if (rotation >= 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
        rotation = readRotation();
    }

    private int readRotation() {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
