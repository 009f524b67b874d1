/*
 * Title chat item reading title from the inherited json; view type 1019.
 */
package message

import app.message.AppMessage

class TitleMessage(message: AppMessage) : BaseMessage(message) {
    val title: String = json.optString("title")


    override val itemType: Int get() {
        return 1019
    }

}
