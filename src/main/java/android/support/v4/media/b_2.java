package android.support.v4.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Base class that the obfuscated code shares between unrelated kinds (float windows, bitmap
 * decoders, mask effects, media bases). Upload listeners override G (the upload failed), L (done,
 * with the uploaded url) and M (progress, 0 to 1); the other kinds leave them as they are.
 */
public abstract class b_2 {
    public void G(Exception error) {
    }

    public void L(String url) {
    }

    public void M(double progress) {
    }

    /** Bitmap decoders decode data with options; null when it can't be decoded. */
    public Bitmap F(Object data, BitmapFactory.Options options) {
        return null;
    }
}
