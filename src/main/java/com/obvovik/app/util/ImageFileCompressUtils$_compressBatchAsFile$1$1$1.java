/*
 * Re-encodes each image path, in input order, as a JPEG at quality 75 in the cache subfolder
 * "compressed_images". invoke runs compress on each path in turn on the calling thread and
 * collects the new files' absolute paths. It reports the whole list through onSuccess, or stops at
 * the first IOException and passes that to tryOnError. Nothing else is emitted.
 */
package com.obvovik.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import appengine.AppResources;
import io.reactivex.SingleEmitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the batch image compression launched by {@link BatchDatabaseTask}: re-encodes every
 * image path in order as a JPEG (quality 75) in the app's cache folder and hands the paths of
 * the new files to the emitter, or the first failure.
 */
public final class ImageFileCompressUtils$_compressBatchAsFile$1$1$1
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Raw list, so elements arrive as Object; a null element becomes the path "null", fails to
     * decode and ends the batch with an error.
     */
    private final List paths;
    private final SingleEmitter onResult;

    public ImageFileCompressUtils$_compressBatchAsFile$1$1$1(List paths, SingleEmitter onResult, Continuation<?> completion) {
        this.paths = paths;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The result keeps the same order as paths.
        List<String> compressed = new ArrayList<>(paths.size());
        try {
            for (Object path : paths) {
                compressed.add(compress(new File(String.valueOf(path))).getAbsolutePath());
            }
        } catch (IOException e) {
            // Earlier output files stay in the cache; only the error is emitted.
            onResult.tryOnError(e);
            return Unit.INSTANCE;
        }
        onResult.onSuccess(compressed);
        return Unit.INSTANCE;
    }

    private static File compress(File imageFile) throws IOException {
        // decodeFile yields null for missing or undecodable files, turned into an IOException
        // below so invoke reports it.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            throw new FileNotFoundException("not a readable image: " + imageFile);
        }
        File dir = new File(AppResources.getAppContext().getCacheDir(), "compressed_images");
        // Checking exists first keeps an already present folder from counting as a failure.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // For example "photo.png" becomes "<millis>_photo.png.jpg".
        File out = new File(dir, System.currentTimeMillis() + "_" + imageFile.getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        } finally {
            // Runs even when writing throws, so the decoded pixels are freed on every path.
            bitmap.recycle();
        }
        return out;
    }
}
