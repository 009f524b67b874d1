/*
 * Sticker module that builds its authorization proxy on demand and sends CV info to it, while
 * sticker events come back through the adapter to listener.
 */
package com.cm.beauty.sticker

import app.mask.MaskEffect
import com.cm.beauty.render.AuthorizedStickerFilter
import com.galravan.camera.cv.CMCVInfo
import util.ComparisonUtils
import beautymodule.StickerModuleListener
import stickermodule.BaseStickerModule
import maskload.MaskLoadCallback

class StickerEffectModule : BaseStickerModule(), MaskLoadCallback {

    interface StickerListener {
        fun onDetected()
        fun onGesture(gesture: String, manager: ComparisonUtils)
    }

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var ready = false

    var listener: StickerModuleListener? = null

    private val callbackAdapter by lazy { StickerCallbackAdapter(this) }

    /**
     * engineFilter and config come from BaseStickerModule and are read only when authProxy is
     * first used, so the values present at that moment are the ones the proxy keeps.
     */
    private val authProxy by lazy { AuthorizedStickerFilter(engineFilter, callbackAdapter, config) }

    fun authFilter(): MaskEffect = authProxy

    /**
     * Going through authFilter means the first CV frame can be what triggers the licence check.
     */
    override fun setCvInfo(cvInfo: CMCVInfo) = authFilter().setCvInfo(cvInfo)
}
