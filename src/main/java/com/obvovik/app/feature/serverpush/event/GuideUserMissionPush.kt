/*
 * Handles a push carrying recruitInfo. At the current fragment's onResume it parses a
 * RecruitInfoEntity, stores it in AlvoRixData and posts a mission-state refresh. It may then show
 * one dialog, chosen by flow and flowKey, and posts RefreshExtendsEvent. With no fragment none of
 * this runs, but completion is still signalled.
 */
package com.obvovik.app.feature.serverpush.event

import appengine.BackendFactory
import com.srain.cube.request.JsonData
import com.obvovik.app.event.alvorix.RefreshIndexMissionStateEvent
import com.obvovik.app.event.recruit.RefreshExtendsEvent
import com.obvovik.app.feature.alvorix.data.AlvoRixData
import com.obvovik.app.feature.alvorix.dialog.AlvoRixAfterVerifyTipDialog
import com.obvovik.app.feature.alvorix.dialog.AlvoRixGuideVerifyDialog
import com.obvovik.app.feature.alvorix.dialog.AlvoRixWithdrawCashDialog
import com.obvovik.app.feature.alvorix.entity.RecruitInfoEntity
import app.push2.ServerPushBaseEvent
import util.scope

@Suppress("PropertyName")
class GuideUserMissionPush(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    override fun takeAction() {

        BackendFactory.getInstance().fragment?.let {
            it.scope().onResume {
                val info = jsonData.optJson("recruitInfo")
                val entity = RecruitInfoEntity(info)
                AlvoRixData.recruitInfo = entity

                RefreshIndexMissionStateEvent(entity).post()

                // At most one branch fires. For example, flow newTask with flowKey verifyReward
                // shows the after-verify tip with that key, and any other pair shows no dialog.
                when {
                    entity.flow == "newTask" && entity.flowKey == "verify" -> {
                        AlvoRixGuideVerifyDialog.show()
                    }

                    entity.flow == "newTask" && entity.flowKey == "verifyReward" -> {
                        AlvoRixAfterVerifyTipDialog.show(entity.flowKey)
                    }

                    entity.flow == "primaryTask" && entity.flowKey == "withdrawPop" -> {
                        AlvoRixWithdrawCashDialog.show()
                    }
                }

                RefreshExtendsEvent().post()
            }
        }

        // This is called right after scheduling, not from inside the onResume block.
        setComplete()
    }
}
