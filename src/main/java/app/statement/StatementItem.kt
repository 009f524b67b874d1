/*
 * Builds a list row holding a statement's id and text from JSON; its view type is always 0.
 */
package app.statement

import com.srain.cube.request.JsonData
import app.list.ListItem

class StatementItem : ListItem {
    val eventId: String
    val statement: String

    constructor(jsonData: JsonData) {
        this.eventId = jsonData.optString("id")
        this.statement = jsonData.optString("statement")
        jsonData.optInt("frequency")
    }

    override val viewType: Int
        get() = 0
}
