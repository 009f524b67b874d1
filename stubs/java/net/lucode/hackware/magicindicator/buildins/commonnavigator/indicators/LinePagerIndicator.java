// Stand-in for MagicIndicator (not served): LinePagerIndicator, a rounded line under the selected
// title. In MODE_EXACTLY the line is lineWidth long and centred on the title, otherwise it spans the
// title. While swiping, its left edge follows startInterpolator and its right edge endInterpolator,
// and its colour blends between consecutive entries of setColors.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements yz.c_2 {

    /** Line of fixed length lineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private final List<Integer> colors = new ArrayList<>();

    private List<Rect> titleBounds = Collections.emptyList();
    private int position;
    private float positionOffset;
    private float lineLeft;
    private float lineRight;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        update();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        update();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
        update();
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
        update();
    }

    /** One colour per page, reused cyclically; a null entry draws nothing (transparent). */
    public void setColors(Integer... colors) {
        this.colors.clear();
        if (colors != null) {
            for (Integer color : colors) {
                this.colors.add(color != null ? color : Color.TRANSPARENT);
            }
        }
        update();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        update();
    }

    /**
     * The library's LinePagerIndicator ignores onPageSelected and moves only on scroll callbacks;
     * this stub jumps the line to the selected page with a zero offset.
     */
    @Override
    public void onPageSelected(int position) {
        // Jump straight there; scroll callbacks (if any) refine it.
        if (position != this.position || positionOffset != 0f) {
            this.position = position;
            this.positionOffset = 0f;
            update();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds != null ? titleBounds : Collections.<Rect>emptyList();
        update();
    }

    private void update() {
        if (titleBounds.isEmpty()) {
            invalidate();
            return;
        }
        Rect current = boundsAt(position);
        Rect next = boundsAt(position + 1);
        float currentLeft = edgeLeft(current);
        float currentRight = edgeRight(current);
        float nextLeft = edgeLeft(next);
        float nextRight = edgeRight(next);
        lineLeft = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRight = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        if (!colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, from, to));
        } else {
            paint.setColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    private Rect boundsAt(int index) {
        int clamped = Math.max(0, Math.min(index, titleBounds.size() - 1));
        return titleBounds.get(clamped);
    }

    private float edgeLeft(Rect bounds) {
        // In the library, MODE_WRAP_CONTENT spans the title's content and MODE_MATCH_EDGE the
        // whole title; this stub spans the whole title for every mode but MODE_EXACTLY.
        return mode == MODE_EXACTLY ? bounds.exactCenterX() - lineWidth / 2f : bounds.left;
    }

    private float edgeRight(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() + lineWidth / 2f : bounds.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titleBounds.isEmpty() || lineRight <= lineLeft) {
            return;
        }
        // The line sits flush with the bottom edge; the library's version can be shifted by
        // yOffset and trimmed by xOffset, which this stub lacks.
        lineRect.set(lineLeft, getHeight() - lineHeight, lineRight, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
