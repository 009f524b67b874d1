/*
 * Relays engine sticker events to whatever listener the owning module holds at the moment of each
 * event; when that listener is null, the event is dropped.
 */
package com.cm.beauty.sticker

import util.ComparisonUtils

class StickerCallbackAdapter(private val owner: StickerEffectModule) : StickerEffectModule.StickerListener {
    override fun onDetected() {
        owner.listener?.onDetected()
    }

    override fun onGesture(gesture: String, manager: ComparisonUtils) {
        owner.listener?.onGesture(gesture, manager)
    }
}
