/*
 * Reads photoCount and a photos array of URL strings, wrapping each URL in a PhotoItem via
 * ListMapper; the count comes from its own field, not the list size.
 */
package com.obvovik.app.event.alvorix

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import app.collections.ListMapper
import app.profilephotos.PhotoItem

class GetUserPhotoEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    val photoCount: Int = jsonData.optInt("photoCount")
    val photos: List<PhotoItem> =
        ListMapper.map(jsonData.optJson("photos").asList<String>()) { url: String -> PhotoItem(url) }
}
