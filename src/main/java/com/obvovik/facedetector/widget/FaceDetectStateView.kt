package com.obvovik.facedetector.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The ring around the face frame of the face detection: [size] px wide, turning while it looks for
 * a face. [curState]: 0 looking (no face), 1 face found, 2 done (frames are no longer taken).
 */
class FaceDetectStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var curState = 0
        set(value) { field = value; invalidate() }
    var size = 0
        set(value) { field = value; invalidate() }
    private var angle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { angle = it.animatedValue as Float; invalidate() }
    }

    fun startAnimation() = animator.start()
    fun pauseAnimation() = animator.pause()
    fun resumeAnimation() = animator.resume()

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = if (curState == 0) Color.RED else Color.GREEN
        val r = size / 2f
        canvas.drawArc(width / 2f - r, r - r, width / 2f + r, 2 * r, angle, 270f, false, paint)
    }
}
