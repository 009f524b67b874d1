package com.obvovik.app.feature.alvorix.entity

import com.srain.cube.request.JsonData
import java.io.Serializable

/**
 * The reward of the receptionist-girl training, parsed from its push: a description and the
 * point amount.
 */
class ReceptionistReward(jsonData: JsonData) : Serializable {
    val text: String = jsonData.optString("text")
    val amount: String = jsonData.optString("amount")
}
