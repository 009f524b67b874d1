package com.obvovik.app.feature.conversation.viewholder

import app.im.message.ConversationManager
import com.obvovik.app.feature.view.weight.dialog.LanLingNormalDialog

/** Buttons of the "read all" confirm dialog: confirming marks every conversation read. */
class ReadAllCallback : LanLingNormalDialog.ButtonListener {
    override fun onPositiveClick() {
        ConversationManager.readAll()
    }

    override fun onCloseClick() {
    }

    override fun onNegativeClick() {
    }
}
