/*
 * Draws concentric rings in the middle of the view; they grow outward and fade as they near
 * maxRadius. The radii list holds one entry per ring, and every entry starts at startRadius. While
 * the view is attached, a timer grows the radii every 100 ms and invalidates the view, and onDraw
 * paints each radius with an alpha that falls as the ring grows. Rings are released one after
 * another.
 */
package com.obvovik.app.view.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import com.obvovik.app.util.extension.screenWidth

class LantaRenWaveView : View {
    private val paint = Paint()
    var color: Int = Color.WHITE
    var startRadius = 95f
    /**
     * If screenWidth() returns 1080, this is about 122.7.
     */
    var maxRadius: Double = screenWidth() / 8.8
    var ringGap: Float = 280f
    var speed: Float = 3f

    private val radii = arrayListOf<Float>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        fillRadii(radii)
        // The color is copied into the paint only here, so a later change to color does not
        // recolor the rings.
        paint.color = color

    }

    private fun fillRadii(radii: ArrayList<Float>) {
        // The ring count is the number of gaps that fit between startRadius and maxRadius, plus
        // two. With maxRadius 122.7, (122.7 - 95) / 280 truncates to 0, which gives 2 rings.
        repeat(((maxRadius - startRadius) / ringGap).toInt() + 2) {
            radii.add(startRadius)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        val centerX = (canvas.width / 2).toFloat()
        val centerY = (canvas.height / 2).toFloat()
        repeat(radii.size) { i ->
            val radius = radii[i]
            // Alpha falls linearly from 250 at radius 0 to 0 at maxRadius. For example, radius 95
            // with maxRadius 122.7 gives 27.7 / 122.7 × 250 ≈ 56.
            paint.alpha = ((maxRadius - radius) / maxRadius * 250).toInt()
            canvas.drawCircle(centerX, centerY, radii[i], paint)
        }
    }

    /**
     * A duration of Long.MAX_VALUE keeps onTick running as the animation loop.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 100L) {
        override fun onTick(millisUntilFinished: Long) {
            for (i in 0 until radii.size) {
                radii[i] += speed
                // A ring moves only once the ring before it has reached startRadius + ringGap.
                if (radii[i] < startRadius + ringGap) break
            }
            // Only index 0 is checked. Once it passes maxRadius, it restarts and goes to the end
            // of the list, behind the others.
            if (radii[0] > maxRadius) {
                radii[0] = startRadius
                // Move the reset ring to the end of the list
                val rotated = ArrayList<Float>()
                for (i in 1 until radii.size) {
                    rotated.add(radii[i])
                }
                rotated.add(radii[0])
                radii.clear()
                radii.addAll(rotated)
            }
            invalidate()
        }

        override fun onFinish() {
            cancel()
            radii.clear()
            fillRadii(radii)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer.start()
    }

    override fun onDetachedFromWindow() {
        timer.cancel()
        super.onDetachedFromWindow()
    }

}
