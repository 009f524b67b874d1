/*
 * Holds a user's online flag and status text, parsed from JSON, with value equality over all three
 * fields.
 */
package app.fate.model

import com.srain.cube.request.JsonData

class OnlineInfo(data: JsonData) {
    val online: Boolean = data.optBoolean("online")
    val statusDesc: String = data.optString("statusDesc")
    /**
     * Valid requires both keys to be present and statusDesc to be non-empty. For example,
     * {"online":true} alone gives online true but valid false.
     */
    val valid: Boolean = data.has("online") && data.has("statusDesc") && statusDesc.isNotEmpty()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlineInfo

        if (online != other.online) return false
        if (statusDesc != other.statusDesc) return false
        if (valid != other.valid) return false

        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false. They keep
        // the hash consistent with equals over the same three fields.
        var result = if (online) 1231 else 1237
        result = 31 * result + statusDesc.hashCode()
        result = 31 * result + if (valid) 1231 else 1237
        return result
    }
}
