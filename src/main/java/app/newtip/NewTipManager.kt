/*
 * Keeps a count per tip type in a concurrent map and persists it under "new_tip_data" in the
 * user's key-value store. At async init the stored list is read back and replayed through
 * updateTip. Each updateTip creates the item if needed, clamps the count, posts a sticky event
 * chosen by type when the count reports a change or the item is new, then rewrites the whole
 * stored list from a snapshot of the map.
 */
package app.newtip

import android.content.Context
import com.srain.cube.request.JsonData
import com.obvovik.app.event.newtip.MainChatTipEvent
import com.obvovik.app.event.newtip.MomentCommentNoticeEvent
import com.obvovik.app.event.newtip.MomentLikeNoticeEvent
import com.obvovik.app.event.newtip.MomentNoticeEvent
import com.obvovik.app.feature.newtips.datamodels.NewTipItem
import camera.Logger2
import userdata.UserData
import component.AsyncComponent
import tips.TipTypeMap
import java.util.concurrent.ConcurrentHashMap

// manages the new tip counts and keeps them in the user's key-value store
class NewTipManager : AsyncComponent {
    companion object {
        val instance = NewTipManager()
    }
    /**
     * Keyed by tip type; shared by every caller of the single instance.
     */
    private val items = ConcurrentHashMap<String, NewTipItem>()

    override fun initAsync(context: Context) {
        // restore tip status if needed
        val data = UserData.instance.kvStore.getJsonData("new_tip_data")
        restoreTips(data)
    }

    /**
     * @param data
     * [
     *      {
     *          type:String = 'main_chat'(or other type in tips.TipTypeMap),
     *          num:Int = 1,
     *      },
     *      ...
     * ]
     */
    private fun restoreTips(data: JsonData) {
        // Entries whose type is not a key in TipTypeMap.typeMap are skipped, and the mapped value,
        // not the stored string, is passed to updateTip.
        for (item in data.toList()) {
            val type = item.optString("type")
            val num = item.optInt("num")
            TipTypeMap.typeMap[type]?.let {
                updateTip(it, num)
            }
        }
    }

    fun updateTip(type: String, num: Int) {
        // Negative counts are stored as zero: -3 becomes 0, 5 stays 5.
        val num = if ( num > 0 ) num else 0
        var needCreateEvent = false
        // Checked again inside the lock so two threads cannot both insert; needCreateEvent is true
        // only for the thread that did the insert.
        if (items[type] == null) {
            synchronized(items) {
                if (items[type] == null) {
                    items[type] = NewTipItem(type)
                    needCreateEvent = true
                }
            }
        }
        items[type]?.let {item ->
            if( item.updateNum(num) || needCreateEvent ){
                try {
                    // Only four types map to an event class; others post nothing but are still
                    // saved. The event is built reflectively from a constructor taking NewTipItem,
                    // and any failure is logged without stopping the save below.
                    val event = when( item.type ){
                        "main_chat" -> {
                            MainChatTipEvent::class.java
                        }
                        "comment_notice" -> {
                            MomentCommentNoticeEvent::class.java
                        }
                        "like_notice" -> {
                            MomentLikeNoticeEvent::class.java
                        }
                        "notice_count" -> {
                            MomentNoticeEvent::class.java
                        }
                        else -> null
                    }?.getDeclaredConstructor(NewTipItem::class.java)
                        ?.newInstance(item)
                    event?.postSticky()
                } catch (e: Exception){
                    Logger2.errorf("a", "error when create event: %s", item)
                    e.printStackTrace()
                }

                // Locks on this, not items, so saves run one at a time; the HashMap copy gives a
                // stable snapshot while other threads keep updating. The whole map is written each
                // time, e.g. main_chat=2 and like_notice=0 give two entries, in no fixed order.
                synchronized(this){
                    val copy = HashMap(items)
                    val dataArr = JsonData.newList()
                    for( entry in copy ){
                        val tmpType = entry.key
                        val tmpNum = entry.value.num
                        val data = JsonData.newMap()
                        data.put("type", tmpType)
                        data.put("num", tmpNum)
                        dataArr.put(data)
                    }
                    UserData.instance.saveKeyValue(
                        "new_tip_data",
                        dataArr)
                }

            }
        }
    }
}
