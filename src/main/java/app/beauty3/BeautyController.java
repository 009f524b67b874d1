/*
 * Owns a BeautyRenderer across a lifecycle: initialize creates one and calls f with the context,
 * then h, and release calls c on it.
 */
package app.beauty3;

import android.content.Context;

import app.beauty.BeautyRenderer;

import lifecycle.BeautyLifecycle;

public final class BeautyController implements BeautyLifecycle {
    public final Context context;
    public BeautyRenderer loader;

    public BeautyController(Context context) {
        this.context = context;
    }

    @Override
    public void initialize() {
        loader = new BeautyRenderer();
        loader.f(context);
        loader.h();
    }

    @Override
    public void release() {
        // The renderer is null until initialize runs, so a release before it does nothing.
        if (loader != null) loader.c();
    }


}
