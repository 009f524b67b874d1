package preview;

import android.graphics.Bitmap;

/** Receives each upright camera preview frame as a bitmap. */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
