package c6;

import android.graphics.drawable.Drawable;

import b6.b_2;

/**
 * Target of an image load: it reports the size it wants, holds its request and receives the
 * placeholder, error and cleared drawables and the loaded resource; it also follows the lifecycle
 * of its screen.
 */
public interface i_2<R> {
    /** Asks for the wanted size through callback. */
    void i(h_2 callback);

    /** Forgets a size callback given to i. */
    void c(h_2 callback);

    /** Keeps the request loading into this target. */
    void a(b_2 request);

    /** The request set with a, or null. */
    b_2 e();

    /** Load started; shows the placeholder. */
    void d(Drawable placeholder);

    /** Load failed; shows the error drawable. */
    void f(Drawable error);

    /** Load cleared; shows the placeholder again. */
    void k(Drawable placeholder);

    /** The loaded resource (an R). */
    void b(Object resource);

    void onStart();

    void onStop();

    void onDestroy();
}
