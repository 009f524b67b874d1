/*
 * Reads the image's bounds alone to pick a decode sample size, decodes once at that size, writes
 * the bitmap to a new cache file and emits that file's absolute path. Each failure before the
 * write ends the Single with tryOnError, while an exception from the write itself leaves
 * subscribe. Each subscription repeats all the work and makes a new file.
 */
package app.image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import appengine.AppResources;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits the path of a smaller copy of one image: decoded with the largest power-of-two sample
 * size that keeps both sides at least maxWidth x maxHeight, and saved as a JPEG in the app's
 * cache folder. A smaller image is only re-encoded.
 */
public final class ImageCompressSource implements SingleOnSubscribe<String> {
    private final String path;
    private final int maxWidth;
    private final int maxHeight;

    public ImageCompressSource(String path, int maxWidth, int maxHeight) {
        this.path = path;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A bounds-only decode allocates no pixels, and a file BitmapFactory cannot read leaves
        // non-positive sizes here.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            emitter.tryOnError(new FileNotFoundException("not a readable image: " + path));
            return;
        }
        int sampleSize = 1;
        // Doubles only while halving again keeps both sides at or above the limits: 4000x3000
        // against 1000x1000 gives 2, since 4000/4 still reaches 1000 but 3000/4 is only 750.
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            emitter.tryOnError(new FileNotFoundException("not a readable image: " + path));
            return;
        }
        File dir = new File(AppResources.getAppContext().getCacheDir(), "compressed_images");
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            emitter.tryOnError(new IOException("cannot create " + dir));
            return;
        }
        // The millisecond prefix keeps repeated copies of the same source file apart.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            bitmap.recycle();
        }
        emitter.onSuccess(out.getAbsolutePath());
    }
}
