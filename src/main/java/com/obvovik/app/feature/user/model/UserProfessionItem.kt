/*
 * Turns one profession JSON entry into a list item with its name, its sub-professions mapped from
 * "subProfessionList", and a mutable selected flag, always at view type 0.
 */
package com.obvovik.app.feature.user.model

import com.srain.cube.request.JsonData
import com.srain.cube.views.list.ListPositionedItemBase
import app.dispatch3.AppCallbackDispatcher
import app.util5.ObservableLists
import uq.SubProfession

class UserProfessionItem(index: Int, jsonData: JsonData) : ListPositionedItemBase(index) {
    val name: String = jsonData.optString("profession")
    val subProfessionLList: List<SubProfession> = ObservableLists.map(jsonData.optJson("subProfessionList").asList(), AppCallbackDispatcher.TEXT_ITEM_WRAPPER)
    var selected = false
    override fun getViewType(): Int = 0

}
