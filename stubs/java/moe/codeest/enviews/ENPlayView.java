// Stand-in for ENViews: ENPlayView, a play/pause button icon that morphs between the two shapes.
// The app animates the public field k (the shrunk name of the morph fraction) and calls invalidate():
// k = 1 draws the play triangle, k = 0 the two pause bars, values between blend the shapes.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    /** Morph fraction: 1 = play triangle, 0 = pause bars. */
    public float k = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ENPlayView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float f = Math.max(0f, Math.min(1f, k));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float h = size * 0.5f;
        float top = cy - h / 2f;
        float bottom = cy + h / 2f;
        float left = cx - h / 2f;
        float right = cx + h / 2f;
        float gap = h * 0.2f * (1f - f);
        float mid = cx;
        // Left half: a bar that becomes the triangle's left part.
        path.reset();
        path.moveTo(left, top);
        path.lineTo(mid - gap, lerp(top, cy - (mid - left) / (right - left) * h / 2f, f));
        path.lineTo(mid - gap, lerp(bottom, cy + (mid - left) / (right - left) * h / 2f, f));
        path.lineTo(left, bottom);
        path.close();
        // Right half: a bar that becomes the triangle's tip.
        path.moveTo(mid + gap, lerp(top, cy - (right - mid) / (right - left) * h / 2f, f));
        path.lineTo(right, lerp(top, cy, f));
        path.lineTo(right, lerp(bottom, cy, f));
        path.lineTo(mid + gap, lerp(bottom, cy + (right - mid) / (right - left) * h / 2f, f));
        path.close();
        canvas.drawPath(path, paint);
    }

    private static float lerp(float from, float to, float f) {
        return from + (to - from) * f;
    }
}
