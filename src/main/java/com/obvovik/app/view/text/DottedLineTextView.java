/*
 * Draws a dashed rule under each text line, then keeps adding rules one line height apart down to
 * the bottom padding edge, and only then lets the text view draw its text over them. The
 * constructor reads the color, dash, gap and stroke from layout attributes once into one paint.
 * onDraw rebuilds a single path on every pass and strokes it in one call.
 */
package com.obvovik.app.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obvovik.app.R;

/**
 * Text written on dotted lines, like a letter: a dashed rule under every text line, continued at
 * the same spacing down to the bottom of the view.
 */
public class DottedLineTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DottedLineTextView(Context context) {
        this(context, null);
    }

    public DottedLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DottedLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Fallbacks: the current text color, 3dp dashes and gaps, and a 1dp stroke; at density 2
        // that is 6px dashes, 6px gaps and a 2px stroke.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DottedLineAppCompatTextView, defStyleAttr, 0);
        int color = ta.getColor(R.styleable.DottedLineAppCompatTextView_line_color, getCurrentTextColor());
        float gap = ta.getDimension(R.styleable.DottedLineAppCompatTextView_line_item_gap, 3 * density);
        float dash = ta.getDimension(R.styleable.DottedLineAppCompatTextView_line_item_width, 3 * density);
        float stroke = ta.getDimension(R.styleable.DottedLineAppCompatTextView_line_stroke_width, density);
        ta.recycle();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(stroke);
        // Phase 0 starts every rule with a full dash at the left padding edge.
        linePaint.setPathEffect(new DashPathEffect(new float[]{dash, gap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            float left = getPaddingLeft();
            float right = getWidth() - getPaddingRight();
            // Layout line positions are measured from the top of the text area, so this offset is
            // added to each one.
            float top = getExtendedPaddingTop();
            float bottom = getHeight() - getExtendedPaddingBottom();
            // Each rule is raised by half its stroke so the stroke ends at the line bottom; with a
            // 2px stroke, y = top + lineBottom - 1.
            float half = linePaint.getStrokeWidth() / 2;
            path.reset();
            float y = 0;
            for (int i = 0; i < layout.getLineCount(); i++) {
                // After the loop, y holds the last text rule, and the second loop continues from
                // it; with no lines it stays 0.
                y = top + layout.getLineBottom(i) - half;
                path.moveTo(left, y);
                path.lineTo(right, y);
            }
            float spacing = getLineHeight();
            // The spacing > 0 check stops an endless loop when the line height is 0. With a line
            // height of 40, a last rule at 100 and a bottom of 250, extra rules go at 140, 180 and
            // 220.
            for (y += spacing; spacing > 0 && y <= bottom; y += spacing) {
                path.moveTo(left, y);
                path.lineTo(right, y);
            }
            // The rules are drawn before super.onDraw so the text paints over them.
            canvas.drawPath(path, linePaint);
        }
        super.onDraw(canvas);
    }
}
