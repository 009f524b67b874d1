/*
 * Sets the key_show_weighting_packet_float flag in MMKV to true and completes the push.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV

class WeightingPacketFloatAction(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    override fun takeAction() {
        MMKV.defaultMMKV().putBoolean("key_show_weighting_packet_float",true)
        setComplete()
    }
}
