/*
 * Handles a server push that grants access to more photos. It stores the flag in MMKV, then posts
 * a sticky event so subscribers that register later still receive it, and marks the push complete.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.app.event.user.AccessMorePhotosEvent
import prefs.PreferenceKeys

class AccessMorePhotosAction(jsonData: JsonData) : ServerPushBaseEvent(jsonData){

    override fun takeAction() {
        // The flag is written before the event is posted, so a subscriber that reads MMKV on the
        // event already sees true.
        MMKV.defaultMMKV().putBoolean(PreferenceKeys.MmkvKeys.accessMorePhotos, true)
        //发送粘性事件
        AccessMorePhotosEvent().postSticky()
        setComplete()
    }
}
