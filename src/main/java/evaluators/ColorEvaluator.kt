package evaluators

import android.animation.ArgbEvaluator

/** Blends two ARGB colours by a fraction, as [ArgbEvaluator] does. */
class ColorEvaluator private constructor() {
    private val argb = ArgbEvaluator()

    fun evaluate(fraction: Float, startColor: Int, endColor: Int): Int =
        argb.evaluate(fraction, startColor, endColor) as Int

    companion object {
        val instance = ColorEvaluator()
    }
}
