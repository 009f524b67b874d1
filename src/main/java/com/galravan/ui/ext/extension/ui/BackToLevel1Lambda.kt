/*
 * Forwards a back action to the manager's backToLevel1Listener after logging; nothing fires when
 * unset.
 */
package com.galravan.ui.ext.extension.ui

import ui.progress.Level2Manager
import app.util2.DebugLog

class BackToLevel1Lambda(val manager: Level2Manager) : () -> Unit {

    override fun invoke() {
        DebugLog.log("L2 : itemOnBackToLevel1")
        manager.backToLevel1Listener?.invoke()
    }

}
