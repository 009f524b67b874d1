/*
 * Clears the key_user_lock flag in MMKV, posts a sticky unlock event for late subscribers, and
 * completes the push.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.app.event.temp.UnLockUserEvent

class UnlockUserAction(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    override fun takeAction() {
        MMKV.defaultMMKV().putBoolean("key_user_lock",false)
        //发送粘性事件
        UnLockUserEvent().postSticky()
        setComplete()
    }
}
