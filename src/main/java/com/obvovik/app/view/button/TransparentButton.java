/*
 * Shows the pressed state by changing the button's alpha and vertical offset. The values come from
 * the TransparentButton attributes and default to 0.6 alpha and no shift. setPressed applies them
 * on press and resets them on release.
 */
package com.obvovik.app.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.obvovik.app.R;

/**
 * A button that turns see-through (pressedAlpha) and shifts down (pressedTranslationY, px) while
 * pressed.
 */
public class TransparentButton extends AppCompatButton {

    private float pressedAlpha = 0.6f;
    private float pressedTranslationY;

    /**
     * Reads no attributes, so the defaults hold.
     */
    public TransparentButton(Context context) {
        super(context);
    }

    public TransparentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs, 0);
    }

    public TransparentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs, defStyleAttr);
    }

    private void readAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr lets theme styles supply the values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TransparentButton, defStyleAttr, 0);
        pressedAlpha = ta.getFloat(R.styleable.TransparentButton_pressedAlpha, pressedAlpha);
        // getDimension converts to pixels, e.g. 4dp is 12f at density 3.0.
        pressedTranslationY = ta.getDimension(R.styleable.TransparentButton_pressedTranslationY, 0f);
        // TypedArray must be recycled after use.
        ta.recycle();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Release always resets to 1 and 0, overwriting any alpha or offset set elsewhere.
        setAlpha(pressed ? pressedAlpha : 1f);
        setTranslationY(pressed ? pressedTranslationY : 0f);
    }
}
