/*
 * Holds encoded image bytes and fills in format, width, height and rotation from them on first
 * demand. hasMetadata is the usual entry: it triggers the parse, then checks the fields. Only
 * bounds are decoded, so no pixels are allocated.
 */
package image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import formats.FormatType;

/**
 * Encoded image bytes with their metadata (format, size, rotation), read lazily from the bytes
 * by parseMetadataIfNeeded. Unknown values are -1 (format UNKNOWN).
 */
public class CachedImage {
    private final byte[] bytes;
    /**
     * Set before parsing starts, so a parse that finds nothing is never retried.
     */
    private boolean parsed;

    public int width = -1;
    public int height = -1;
    public int rotationAngle = -1;
    public FormatType imageFormat = FormatType.UNKNOWN;

    public CachedImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /** True when image holds bytes whose size and rotation could be read. */
    public static boolean hasMetadata(CachedImage image) {
        if (image == null) {
            return false;
        }
        image.parseMetadataIfNeeded();
        // Width and height stay -1 when bounds could not be decoded, so such bytes report false
        // even though rotation was set to 0.
        return image.width >= 0 && image.height >= 0 && image.rotationAngle >= 0;
    }

    /** Reads format, size and (for JPEG) EXIF rotation from the bytes, once. */
    public synchronized void parseMetadataIfNeeded() {
        // Null or empty bytes leave every field at its unknown value.
        if (parsed || bytes == null || bytes.length == 0) {
            return;
        }
        parsed = true;
        imageFormat = FormatType.fromHeader(bytes, bytes.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: decodeByteArray returns null but fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            width = options.outWidth;
            height = options.outHeight;
        }
        // Formats other than JPEG keep this 0, since EXIF is read only for JPEG.
        rotationAngle = 0;
        if (imageFormat == FormatType.JPEG) {
            try {
                ExifInterface exif = new ExifInterface(new ByteArrayInputStream(bytes));
                // An absent tag counts as normal; each mirrored orientation maps to the angle
                // listed with it, so transverse gives 270.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        rotationAngle = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        rotationAngle = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        rotationAngle = 270;
                        break;
                    default:
                        rotationAngle = 0;
                }
            } catch (IOException e) {
                // Unreadable EXIF counts as upright instead of failing the parse.
                rotationAngle = 0;
            }
        }
    }
}
