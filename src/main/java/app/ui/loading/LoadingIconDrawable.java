/*
 * A square drawable of the given side length that, depending on its state field, draws nothing, a
 * rotating 100-degree arc, a check mark or a cross. It uses one anti-aliased stroke paint for all
 * of them. Paths and bounds are built once in the constructor from the side length, so changing
 * size later does not reshape them. The rotation is advanced from outside, and the drawable
 * redrawn, by an animator update listener.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.Button;

public final class LoadingIconDrawable extends Drawable {

    public int state;

    public float rotation;

    public float size;

    public Button button;

    public int color;

    public Paint paint;

    public Path checkPath;

    public Path crossPathStart;

    public Path crossPathEnd;

    public RectF arcBounds;

    public float centerX;

    public float centerY;

    public ValueAnimator animator;

    public LoadingIconDrawable(float size, Button button) {
        this.state = 0;
        this.rotation = 0.0F;
        this.color = -1;
        this.size = size;
        this.button = button;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; only outlines are drawn, 4 px wide.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0F);
        this.arcBounds = new RectF(0.0F, 0.0F, this.size, this.size);
        this.centerX = this.size / 2.0F;
        this.centerY = this.size / 2.0F;
        this.checkPath = new Path();
        // Points are fractions of size; for size 100 the check runs from (100,20) to (40,80) to
        // (0,40).
        this.checkPath.moveTo(this.size * 1.0F, this.size * 0.2F);
        this.checkPath.lineTo(this.size * 0.4F, this.size * 0.8F);
        this.checkPath.lineTo(0.0F, this.size * 0.4F);
        PathMeasure checkPathMeasure = new PathMeasure(this.checkPath, false);
        checkPathMeasure.getLength();
        this.crossPathStart = new Path();
        // The cross is two diagonals spanning 10% to 90% of each side, for size 100 (90,90) to
        // (10,10) and (90,10) to (10,90).
        this.crossPathStart.moveTo(this.size * 0.9F, this.size * 0.9F);
        this.crossPathStart.lineTo(this.size * 0.1F, this.size * 0.1F);
        checkPathMeasure.setPath(this.crossPathStart, false);
        checkPathMeasure.getLength();
        this.crossPathEnd = new Path();
        this.crossPathEnd.moveTo(this.size * 0.9F, this.size * 0.1F);
        this.crossPathEnd.lineTo(this.size * 0.1F, this.size * 0.9F);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Truncates a fractional size, so 48.7 reports 48.
        return (int) this.size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) this.size;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, as the stroke leaves most pixels transparent.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    // state 0: nothing, 1: rotating arc, 2: check mark, 3: cross
    @Override
    public final void draw(Canvas canvas) {
        if (this.state == 0) {
            return;
        }

        if (state == 1) {
            canvas.save();
            // Rotates about the centre; save and restore keep the rotation from carrying into
            // later drawing on the same canvas.
            canvas.rotate(rotation, centerX, centerY);
            // The arc starts at -90 degrees, the top, and sweeps 100 degrees clockwise.
            canvas.drawArc(arcBounds, -90f, 100f, false, paint);

            canvas.restore();
        } else {
            if (state == 2) {
                canvas.drawPath(this.checkPath, this.paint);
                // Clears any path effect on the shared paint once the path is drawn.
                this.paint.setPathEffect(null);
                return;

            } else {
                if (state == 3) {
                    canvas.drawPath(crossPathStart, paint);

                    canvas.drawPath(crossPathEnd, paint);

                    paint.setPathEffect(null);
                }
                // Any state other than 0 to 3 draws nothing.
                return;
            }
        }
    }
}
