/*
 * Derives bubble pixel sizes from a media ratio, using 144dp and 64dp converted once at first use.
 */
package app.chat.message3

import app.net.DpUtil
import media.MediaSize

object MessageSizes {
    val maxSize = DpUtil.dp2px(144.0f)
    val minSize = DpUtil.dp2px(64.0f)

    fun computeHeight(mediaSize: MediaSize): Int {
        val ratio: Double = mediaSize.ratio
        // Example: ratio 2.0 gives a height of maxSize / 2, the pixels for 72dp; any ratio at or
        // below 1.0 gives the full 144dp.
        if (ratio <= 1.0) {
            return maxSize
        }
        if (ratio > 2.5) {
            return minSize
        }
        return (maxSize / ratio).toInt()
    }

    fun computeWidth(mediaSize: MediaSize): Int {
        val ratio: Double = mediaSize.ratio
        // Example: ratio 0.5 gives a width of maxSize * 0.5, truncated to Int; any ratio below 0.4
        // snaps to 64dp.
        if (ratio < 0.4) {
            return minSize
        }
        if (ratio >= 1.0) {
            return maxSize
        }
        return (maxSize * ratio).toInt()
    }
}
