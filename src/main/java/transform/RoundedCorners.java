/*
 * Fresco postprocessor that paints source into dest through a clamped bitmap shader, filling only
 * an anti-aliased rounded rectangle inset by margin. The cache key carries radius and margin, so
 * instances with other settings keep separate cached results.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Image postprocessor that rounds the bitmap's corners with radius (px), drawn inset by margin (px)
 * on every side; outside the rounded rectangle the bitmap is transparent.
 */
public final class RoundedCorners extends BasePostprocessor {
    private final int radius;
    private final int margin;

    public RoundedCorners(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public void process(Bitmap dest, Bitmap source) {
        // Cleared first so everything outside the rounded rectangle, margin band included, ends up
        // transparent.
        dest.eraseColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 100x80 dest with margin 4 the shape spans (4,4) to (96,76). The shader is not
        // shifted, so each source pixel shows at its own coordinates.
        RectF rect = new RectF(margin, margin, dest.getWidth() - margin, dest.getHeight() - margin);
        new Canvas(dest).drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public String getName() {
        return "RoundedCorners";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("RoundedCorners:" + radius + ":" + margin);
    }
}
