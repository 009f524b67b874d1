// Stand-in for ENViews: ENDownloadView, the animated loading/download indicator the player uses as
// its loading view. A ring with a down arrow while idle; c() plays a short lead-in (arrow drops into
// the ring) and then a turning arc until b() resets it. Member names are the shrunk ones the app
// uses: field a = current state, static a(view) = start the turning phase, b() = reset, c() = start.
package moe.codeest.enviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ENDownloadView extends View {
    private static final int STATE_PRE = 0;
    private static final int STATE_DOWNLOADING = 1;

    /** Current state: 0 idle, 1 turning. */
    public int a = STATE_PRE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ValueAnimator animator;
    /** 0..1 progress of the lead-in, or the turning angle fraction while turning. */
    private float fraction;

    public ENDownloadView(Context context) {
        super(context);
        setup();
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public int getCurrentState() {
        return a;
    }

    /** Starts the indicator from idle: lead-in, then the turning phase. */
    public void c() {
        if (a != STATE_PRE || animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(va -> {
            fraction = (float) va.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    a = STATE_DOWNLOADING;
                    a(ENDownloadView.this);
                }
            }
        });
        animator.start();
    }

    /** Starts the endless turning phase of view. */
    public static void a(ENDownloadView view) {
        if (view.animator != null) {
            view.animator.removeAllListeners();
            view.animator.cancel();
        }
        ValueAnimator turn = ValueAnimator.ofFloat(0f, 1f);
        turn.setDuration(1000);
        turn.setRepeatCount(ValueAnimator.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        turn.addUpdateListener(va -> {
            view.fraction = (float) va.getAnimatedValue();
            view.invalidate();
        });
        view.animator = turn;
        turn.start();
    }

    /** Stops any animation and goes back to idle. */
    public void b() {
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.removeAllUpdateListeners();
            old.cancel();
        }
        a = STATE_PRE;
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            b();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 14f;
        paint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        ring.set(cx - r, cy - r, cx + r, cy + r);
        if (a == STATE_DOWNLOADING) {
            paint.setAlpha(80);
            canvas.drawOval(ring, paint);
            paint.setAlpha(255);
            canvas.drawArc(ring, fraction * 360f - 90f, 90f, false, paint);
            return;
        }
        paint.setAlpha(255);
        canvas.drawOval(ring, paint);
        // The arrow drops and shrinks into the ring during the lead-in.
        float arrow = r * 0.5f * (1f - fraction);
        float drop = r * 0.4f * fraction;
        if (arrow > 0f) {
            canvas.drawLine(cx, cy - arrow + drop, cx, cy + arrow + drop, paint);
            canvas.drawLine(cx - arrow / 2f, cy + arrow / 2f + drop, cx, cy + arrow + drop, paint);
            canvas.drawLine(cx + arrow / 2f, cy + arrow / 2f + drop, cx, cy + arrow + drop, paint);
        }
    }
}
