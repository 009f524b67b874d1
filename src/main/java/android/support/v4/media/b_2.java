package android.support.v4.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Base class that the obfuscated code shares between unrelated kinds (float windows, bitmap
 * decoders, mask effects, media bases). Upload listeners override G (the upload failed), L (done,
 * with the uploaded url) and M (progress, 0 to 1); the other kinds leave them as they are. Float
 * windows (FloatWindowImpl, ToastFloatWindow) set their size (Q), place (P), view (R), show (D),
 * remove (t), tell their place (A x, B y) and move (U x, V x and y).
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

    public void Q() {
    }

    public void P(int x, int y) {
    }

    public void R(android.view.View view) {
    }

    public void D() {
    }

    public void t() {
    }

    public int A() {
        return 0;
    }

    public int B() {
        return 0;
    }

    public void U(int x) {
    }

    public void V(int x, int y) {
    }
}
