package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads picked media into image views for the media picker.
 */
public interface ImageEngine {
    /** Loads uri scaled to width x height. */
    void loadDrawable(Context context, int width, int height, ImageView imageView, Uri uri);

    /** Loads uri into a size x size box, showing placeholder until it arrives. */
    void loadPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);

    /** Same as loadPlaceholder, for a gif. */
    void loadGifPlaceholder(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri);

    /** Loads uri, animated where the format allows, scaled to width x height. */
    void loadSized(Context context, int width, int height, ImageView imageView, Uri uri);
}
