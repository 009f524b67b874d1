/*
 * Thickens text by switching the view's own paint to fill-and-stroke, so each glyph is filled and
 * also outlined by the stroke width. The XML constructor reads that width from attributes before
 * applying the style, and onDraw adds nothing to the base drawing.
 */
package com.obvovik.app.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obvovik.app.R;
import com.obvovik.base.utils.extensions.ExtensionsKt;

/**
 * 文本显示类,添加加粗效果,并且可以控制加粗效果的粗细.
 */

public class BoldTextView extends AppCompatTextView {
    public float strokeWidth; //加粗的粗细.

    public BoldTextView(Context context) {
        super(context);

        applyPaintStyle();
    }

    /**
     * Changes the shared TextPaint in place, so it must run after strokeWidth is set. Until then
     * the field holds its default of 0.
     */
    public final void applyPaintStyle() {
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(strokeWidth);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        // Reads the first entry of the styleable array by raw index, falling back to 1 dp
        // converted to pixels.
        strokeWidth = typedArray.getFloat(0, ExtensionsKt.dpToPx(1));
        typedArray.recycle();

        applyPaintStyle();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyPaintStyle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
