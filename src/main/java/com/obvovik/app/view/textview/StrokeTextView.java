/*
 * Draws outlined text by rendering the text twice in each frame. The first pass strokes the glyphs
 * in strokeColor; the second fills them in the original text colors on top. Outline width, outline
 * color, two gradient colors and a gradient direction are read once from XML attributes. When both
 * gradient colors are set, onLayout builds a LinearGradient from the new bounds and installs it as
 * the paint's shader. setText pads every non-null text with spaces.
 */
package com.obvovik.app.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.obvovik.amo.R;

import app.net.DpUtil;

/**
 * 描边TextView
 **/
public class StrokeTextView extends AppCompatTextView {
    public final float strokeWidth;
    public final int strokeColor;
    public final int startColor;
    public final int endColor;
    public final int direction;
    public TextPaint strokePaint = new TextPaint();

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeStyleable);

        // The outline width is read as a float and defaults to 6 dp converted to pixels.
        strokeWidth = ta.getFloat(R.styleable.StrokeStyleable_textStrokeWidth, DpUtil.dpToPx(6.0F));

        strokeColor = ta.getColor(R.styleable
                .StrokeStyleable_textStrokeColor, Color.BLACK);

        // TRANSPARENT works as the "unset" value. onLayout applies a gradient only when neither
        // startColor nor endColor equals it.
        startColor = ta.getColor(R.styleable
                .StrokeStyleable_startColor, Color.TRANSPARENT);

        endColor = ta.getColor(R.styleable
                .StrokeStyleable_endColor, Color.TRANSPARENT);

        direction = ta.getInt(R.styleable
                .StrokeStyleable_direction, 0);
        ta.recycle();
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // A null text is passed through unchanged. Otherwise one space is added before the text
        // and two after it, so "Hi" is stored as " Hi  ".
        super.setText(text == null ? text : " " + text + "  ", type);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient endpoints depend on the view's size, so the shader is rebuilt only when the
        // bounds have changed.
        if (changed) {
            int w = right - left;
            int h = bottom - top;
            if (startColor != Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
                Shader shader;
                // Direction 1 runs from the right edge to the left. Direction 2 runs diagonally
                // from the top-left to the bottom-right. Any other value runs from x = 0 to half
                // the width, and CLAMP extends endColor from there: with w = 200 the blend covers
                // 0..100 and 100..200 is solid endColor.
                switch (direction) {
                    case 1:
                        shader = new LinearGradient(w,
                                0,
                                0,
                                0,
                                startColor,
                                endColor,
                                Shader.TileMode.CLAMP);
                        break;
                    case 2:
                        shader = new LinearGradient(0,
                                0,
                                w,
                                h,
                                startColor,
                                endColor,
                                Shader.TileMode.CLAMP);
                        break;
                    default:
                        shader = new LinearGradient(0,
                                0,
                                w / 2f,
                                0,
                                startColor,
                                endColor,
                                Shader.TileMode.CLAMP);
                        break;
                }
                getPaint().setShader(shader);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ColorStateList originTexts = getTextColors();
        // strokePaint is the view's own paint object, not a copy, so the style and width set here
        // are what super.onDraw uses.
        strokePaint = getPaint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeMiter(10);
        // The outline color is swapped in through setTextColor for the first pass only.
        setTextColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
        // Stroking first and filling second lets the fill cover the inner half of the outline, so
        // the outline appears around the glyphs. The stroke width stays set, but FILL does not use
        // it.
        strokePaint.setStyle(Paint.Style.FILL);
        setTextColor(originTexts);
        super.onDraw(canvas);
    }
}
