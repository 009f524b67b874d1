/*
 * Tagged event carrying an audio file path and a duration, plus a derived whole-second length.
 */
package com.obvovik.app.event.audio

import com.obvovik.base.event.BaseEventWithTag

class AudioResultEvent(
    val requestTag: Any,
    val filePath: String,
    val duration: Long,
) : BaseEventWithTag(requestTag) {

    val durationInSecond: Int
        get() {
            var durationInSecond = (duration / 1000).toInt()
            // Division truncates, then any result at or below zero becomes 1: 2999 gives 2, and
            // 400 gives 0, then 1.
            if (durationInSecond <= 0) {
                durationInSecond = 1
            }
            return durationInSecond
        }
}
