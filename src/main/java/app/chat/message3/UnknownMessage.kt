/*
 * Chat item with view type -1 and nothing beyond the BaseMessage fields.
 */
package app.chat.message3

import com.srain.cube.request.JsonData

class UnknownMessage(json: JsonData) : BaseMessage(json) {

    override fun getViewType(): Int {

        return -1
    }
}
