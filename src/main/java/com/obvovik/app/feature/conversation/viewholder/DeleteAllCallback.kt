package com.obvovik.app.feature.conversation.viewholder

import app.im.message.ConversationManager
import com.obvovik.app.feature.view.weight.dialog.LanLingNormalDialog

/** Buttons of the "delete all" confirm dialog: confirming deletes every conversation. */
class DeleteAllCallback : LanLingNormalDialog.ButtonListener {
    override fun onPositiveClick() {
        ConversationManager.deleteAll()
    }

    override fun onCloseClick() {
    }

    override fun onNegativeClick() {
    }
}
