package com.obvovik.app.ext

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

/** Shifts the picture's brightness by value (-255..255; 0 is unchanged). */
fun ImageView.setBrightness(value: Int) {
    val v = value.toFloat()
    colorFilter = ColorMatrixColorFilter(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, v, 0f, 1f, 0f, 0f, v, 0f, 0f, 1f, 0f, v, 0f, 0f, 0f, 1f, 0f)))
}
