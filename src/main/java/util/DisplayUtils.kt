package util

import android.content.res.Resources

object DisplayUtils {
    /** dp in pixels of the device's display. */
    fun dp2px(dp: Double): Float = (dp * Resources.getSystem().displayMetrics.density).toFloat()
}
