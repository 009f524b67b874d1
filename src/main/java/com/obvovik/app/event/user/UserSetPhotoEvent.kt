/*
 * Carries photo URLs as an event, mapping each URL to a PhotoItem once, in the init block.
 */
package com.obvovik.app.event.user

import com.obvovik.base.event.BaseEventWithTag
import app.util5.ObservableLists
import app.profilephotos.PhotoItem

class UserSetPhotoEvent(val requestTag: Any?, urls: List<String>) : BaseEventWithTag(requestTag) {
    val photos: List<PhotoItem>

    init {
        photos = ObservableLists.map(urls, { url -> PhotoItem(url) })
    }
}
