/*
 * Plain text chat item, reported to the adapter as view type 1.
 */
package app.chat.message3

import com.srain.cube.request.JsonData

class TextMessage(json: JsonData) : BaseMessage(json) {

    override fun getViewType(): Int {

        return 1
    }
}
