/*
 * Scales its drawable by one uniform factor, anchored at the top-left corner, so the image fills
 * the padded view area with no gaps and any overflow is cut off on the right or at the bottom. The
 * constructors force MATRIX scale type, and the matrix is rebuilt on every layout pass, so it
 * follows size changes.
 */
package com.obvovik.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        initScaleType()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initScaleType()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initScaleType()
    }

    fun initScaleType() {
        scaleType = ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val drawable = drawable
        if (drawable != null) {
            val matrix = imageMatrix
            //除去view的padding值
            val viewWidth = width - paddingLeft - paddingRight
            val viewHeight = height - paddingTop - paddingBottom
            val bitmapWidth = drawable.intrinsicWidth
            val bitmapHeight = drawable.intrinsicHeight
            //重置scale(缩放)
            val scale: Float
            // Compares aspect ratios by cross-multiplying: a 400×300 image in a 200×200 view gives
            // 80000 > 60000, so scale = 200/300 ≈ 0.67, the image becomes 267×200 and 67 columns
            // are cropped.
            scale = if (bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
                //高为基准
                viewHeight.toFloat() / bitmapHeight
            } else {
                //宽为基准
                viewWidth.toFloat() / bitmapWidth
            }
            matrix.setScale(scale, scale, 0f, 0f)
            setImageMatrix(matrix)
        }
    }
}
