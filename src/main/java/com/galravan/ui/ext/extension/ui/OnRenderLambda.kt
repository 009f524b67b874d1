/*
 * Renders the item at index through the manager's callbacks. Clear items go only to onClearRender,
 * while other items fire onBeforeRender and then onRender, always in that order, with the item's
 * renderType.
 */
package com.galravan.ui.ext.extension.ui

import com.galravan.ui.ext.config_type.MakeupData
import ui.progress.Level2Manager
import app.util2.DebugLog

class OnRenderLambda(val subBeautyDataList: List<MakeupData>, val manager: Level2Manager) : (Int) -> Unit {

    override fun invoke(index: Int) {
        DebugLog.log("L2 : itemOnRender")
        val subBeautyData = subBeautyDataList[index]
        if (subBeautyData.isClear) {
            manager.onClearRender?.invoke(subBeautyData.renderType)
        } else {
            manager.onBeforeRender?.invoke()
            manager.onRender?.invoke(subBeautyData.renderType)
        }
    }

}
