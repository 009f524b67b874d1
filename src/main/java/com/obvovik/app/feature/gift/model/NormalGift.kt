package com.obvovik.app.feature.gift.model

import com.srain.cube.request.JsonData

/**
 * A gift of the normal (paid/free) gift list, in the category [categoryId] it was listed under.
 */
class NormalGift(val categoryId: Int?, jsonData: JsonData) : Gift(jsonData) {
    /** Receiver of a sent gift, when the gift comes from a send record. */
    val toUid: String = jsonData.optString("toUid")

    /** Id of the send record, used to mark its animation as played. */
    val billId: String = jsonData.optString("billId")

    /** A mall entry that names a gift of the catalogue, not only a store product. */
    val hasGiftInfo: Boolean
        get() = id.isNotEmpty()
}
