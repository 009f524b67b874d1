/*
 * Reads four numeric fields from a JSON object once at construction; coinNum is read as a Long and
 * the other three as Int.
 */
package com.obvovik.app.feature.lantaren.entity

import com.srain.cube.request.JsonData
import java.io.Serializable

class CycleIntervalSetting(jsonData: JsonData) : Serializable {
    val redPacketNum: Int
    val coinNum: Long
    val interval: Int
    val sendCount: Int

    init {
        redPacketNum = jsonData.optInt("redPacketNum")
        coinNum = jsonData.optLong("coinNum")
        interval = jsonData.optInt("interval")
        sendCount = jsonData.optInt("sendCount")
    }
}
