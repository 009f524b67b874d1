/*
 * Callable object that, when invoked, sets AccountMessageManager.messageStore to MMKV.e called
 * with the name multi-account-message.
 */
package com.obvovik.app.feature.serverpush.event

import com.tencent.mmkv.MMKV

internal object AccountMessageManagerGetMessageRepository1 : () -> Unit {
    override fun invoke() {
        AccountMessageManager.messageStore = MMKV.e(
            "multi-account-message"
        )
    }
}
