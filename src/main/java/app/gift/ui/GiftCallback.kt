/*
 * Callback for showing messages and reporting gift changes per GiftType.
 */
package app.gift.ui

import app.gift.GiftType
import com.obvovik.app.feature.gift.model.Gift

interface GiftCallback {
    fun showMessage(message: String)

    fun onGiftChanged(type: GiftType, gift: Gift?)
}
