/*
 * Voice chat item, reported to the adapter as view type 2.
 */
package app.chat.message3

import com.srain.cube.request.JsonData

class VoiceMessage(json: JsonData) : BaseMessage(json) {

    override fun getViewType(): Int {
        return 2
    }
}
