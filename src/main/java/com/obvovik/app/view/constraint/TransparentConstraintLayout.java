/*
 * Does the same as TransparentButton for a ConstraintLayout. It reads pressedAlpha (default 0.6)
 * and pressedTranslationY (default 0 px) from its attributes. It applies them on press and clears
 * them on release. View alpha covers the layout's children too.
 */
package com.obvovik.app.view.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovik.app.R;

/**
 * A ConstraintLayout that turns see-through (pressedAlpha) and shifts down (pressedTranslationY,
 * px) while pressed, children included.
 */
public class TransparentConstraintLayout extends ConstraintLayout {

    private float pressedAlpha = 0.6f;
    private float pressedTranslationY;

    /**
     * Reads no attributes, so the defaults hold.
     */
    public TransparentConstraintLayout(Context context) {
        super(context);
    }

    public TransparentConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs, 0);
    }

    public TransparentConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs, defStyleAttr);
    }

    private void readAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr lets theme styles supply the values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TransparentConstraintLayout, defStyleAttr, 0);
        pressedAlpha = ta.getFloat(R.styleable.TransparentConstraintLayout_pressedAlpha, pressedAlpha);
        // getDimension converts to pixels, e.g. 2dp is 6f at density 3.0.
        pressedTranslationY = ta.getDimension(R.styleable.TransparentConstraintLayout_pressedTranslationY, 0f);
        ta.recycle();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? pressedAlpha : 1f);
        // Release always resets to 1 and 0, overwriting any alpha or offset set elsewhere.
        setTranslationY(pressed ? pressedTranslationY : 0f);
    }
}
