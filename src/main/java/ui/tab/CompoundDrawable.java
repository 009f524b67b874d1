/*
 * A Drawable that holds two child drawables, a vertical flag and a spacing value, and also serves
 * as a Drawable.Callback.
 */
package ui.tab;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class CompoundDrawable extends Drawable implements Drawable.Callback {
    public Drawable mFirst;
    public Drawable mSecond;
    public boolean mVertical;
    public float mSpacing;

    @Override
    public void draw(final Canvas canvas) {
        throw null;
    }

    @Override
    public int getIntrinsicWidth() {
        throw null;
    }

    @Override
    public void invalidateDrawable(final Drawable who) {
        throw null;
    }

    @Override
    public void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
        throw null;
    }

    @Override
    public void unscheduleDrawable(final Drawable who, final Runnable what) {
        throw null;
    }

    @Override
    public void setAlpha(final int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }
}
