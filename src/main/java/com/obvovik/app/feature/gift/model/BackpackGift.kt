package com.obvovik.app.feature.gift.model

import com.srain.cube.request.JsonData

/**
 * A gift the user owns in the backpack; sent for free (gift type "package").
 */
class BackpackGift(jsonData: JsonData) : Gift(jsonData) {
    override val viewType: Int
        get() = 103
}
