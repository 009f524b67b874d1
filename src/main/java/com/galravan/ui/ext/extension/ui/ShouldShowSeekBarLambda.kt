/*
 * Sends the seek-bar setup for the item at index to the manager: the bar count first, then the
 * standard progress only when that count is positive, then the item itself.
 */
package com.galravan.ui.ext.extension.ui

import com.galravan.ui.ext.config_type.MakeupData
import ui.progress.Level2Manager
import app.util2.DebugLog

class ShouldShowSeekBarLambda(val subBeautyDataList: List<MakeupData>, val manager: Level2Manager) : (Int) -> Unit {

    override fun invoke(index: Int) {
        DebugLog.log("L2 : itemShouldShowSeekBar")
        val subBeautyData = subBeautyDataList[index]
        val seekBarCount = subBeautyData.seekBarCount()
        manager.seekBarCountListener?.invoke(subBeautyData.seekBarCount())
        // For example, a count of 0 skips the progress listener, so only the count and data
        // listeners fire.
        if (seekBarCount > 0) manager.standardProgressListener?.invoke(subBeautyData.standardProgress)
        manager.dataListener?.invoke(subBeautyData)
    }

}
