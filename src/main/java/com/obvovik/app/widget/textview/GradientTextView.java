/*
 * Draws the view's text with a linear gradient read from XML attributes. The constructor stores
 * the two colors and a direction, and onLayout builds the shader from the laid-out size and sets
 * it on the text paint.
 */
package com.obvovik.app.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obvovik.amo.R;

public class GradientTextView extends AppCompatTextView {

    public int startColor;
    public int endColor;
    public int gradientType;


    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If startColor or endColor is absent it defaults to 0. If direction is absent it defaults
        // to 0, which the switch handles in its default branch.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, 0);
        endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, 0);
        gradientType = typedArray.getInt(R.styleable.GradientTextView_direction, 0);
        typedArray.recycle();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        // The shader is rebuilt only when the bounds change, because its endpoints depend on the
        // width and height.
        if (changed) {

            int width = right - left;

            LinearGradient linearGradient;

            switch (gradientType){
                default:
                    // The gradient stops at half the width, and CLAMP holds endColor past that
                    // point. For a width of 200, the colors blend over x 0 to 100 and x 100 to 200
                    // is solid endColor.
                    linearGradient = new LinearGradient(0f, 0f, width / 2f, 0f, startColor, endColor, Shader.TileMode.CLAMP);
                    break;
                case 1:
                    // startColor sits at the right edge and endColor at the left.
                    linearGradient = new LinearGradient(width, 0 , 0f, 0, startColor, endColor, Shader.TileMode.CLAMP);
                    break;
                case 2:
                    // Runs diagonally from the top-left corner to the bottom-right corner of the
                    // view's bounds.
                    linearGradient = new LinearGradient(0, 0, width, bottom - top, startColor, endColor, Shader.TileMode.CLAMP);
                    break;
            }

            getPaint().setShader(linearGradient);

        }
    }
}
