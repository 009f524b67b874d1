/*
 * Asks the manager to prepare rendering with the item's renderType; items marked isClear skip
 * preparation entirely.
 */
package com.galravan.ui.ext.extension.ui

import com.galravan.ui.ext.config_type.MakeupData
import ui.progress.Level2Manager
import app.util2.DebugLog

class OnPrepareLambda(val subBeautyDataList: List<MakeupData>, val manager: Level2Manager) : (Int) -> Unit {

    override fun invoke(index: Int) {
        DebugLog.log("L2 : itemOnPrepare")
        if (!subBeautyDataList[index].isClear) {
            manager.onPrepare?.invoke(subBeautyDataList[index].renderType)
        }
    }

}
