package com.obvovik.app.feature.serverpush.event

import com.tencent.mmkv.MMKV

/** Keeps the messages of the user's other accounts; AccountMessageManagerGetMessageRepository1 opens its store. */
object AccountMessageManager {
    var messageStore: MMKV? = null
}
