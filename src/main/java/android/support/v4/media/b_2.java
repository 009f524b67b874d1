package android.support.v4.media;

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
}
