/*
 * Handles choosing a list item: it records the index in the manager, reports the chosen
 * MakeupData, then reports that item's first standard progress as the default.
 */
package com.galravan.ui.ext.extension.ui

import com.galravan.ui.ext.config_type.MakeupData
import ui.progress.Level2Manager
import app.util2.DebugLog

class OnChooseLambda(val manager: Level2Manager, val subBeautyDataList: List<MakeupData>) : (Int) -> Unit {

    override fun invoke(index: Int) {
        DebugLog.log("L2 : itemOnChoose")
        // Set before the callbacks so any listener reading currentIndex sees the new choice.
        manager.currentIndex = index
        val subBeautyData = subBeautyDataList[index]
        manager.onChoose?.invoke(subBeautyData)
        // Only the first entry is used, so standardProgress must hold at least one value.
        val currentProgress = subBeautyData.standardProgress[0]
        manager.onDefaultProgress?.invoke(currentProgress)
    }

}
