/*
 * Decides once, on first use, whether sticker calls go to a LightningMaskEffect or a
 * NoopMaskEffect, and forwards each overridden MaskEffect call to that choice. The real effect
 * needs both the full model set and a licence handle that FileUtils reports ready and that passes
 * j; otherwise every forwarded call reaches the no-op effect.
 */
package com.cm.beauty.render

import app.mask.LightningMaskEffect
import app.mask.MaskEffect
import app.mask.NoopMaskEffect
import com.cm.beauty.feature.FeatureSupportChecker
import com.cm.beauty.feature.VersionedFuncProvider
import com.cm.beauty.sticker.StickerEffectModule
import com.galravan.camera.cv.CMCVInfo
import com.galravan.camera.mask.LightningEngineFilter
import java.io.File
import stickerconfig.StickerConfig
import maskload.MaskLoadCallback

// Lazy-constructing proxy that selects between LightningMaskEffect and NoopMaskEffect.
class AuthorizedStickerFilter(
    engineFilter: LightningEngineFilter,
    gestureDetectedListener: StickerEffectModule.StickerListener,
    config: StickerConfig
) : MaskEffect() {

    /**
     * Kotlin's default lazy is synchronized, so the check runs only once; a licence that becomes
     * ready later does not switch an already chosen no-op effect to the real one.
     */
    private val filter by lazy {
        val featureOn = VersionedFuncProvider.isFullModelSet()
        // The licence has to be loaded and authorized before the real effect is used
        val canUse = featureOn && FeatureSupportChecker.fileUtils.let { it.isReady() && it.j(it.nativeHandle) }
        if (canUse) LightningMaskEffect(engineFilter, gestureDetectedListener)
        else NoopMaskEffect()
    }

    override fun clearStickers() = activeFilter().clearStickers()
    override fun setCvInfo(cvInfo: CMCVInfo?) = activeFilter().setCvInfo(cvInfo)
    override fun loadFromFolder(folder: File, callback: MaskLoadCallback) =
        activeFilter().loadFromFolder(folder, callback)

    /**
     * The lazy choice happens on the first forwarded call, not when the proxy is constructed.
     */
    fun activeFilter(): MaskEffect = filter
}
