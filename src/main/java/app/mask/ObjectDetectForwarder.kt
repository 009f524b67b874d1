/*
 * Filters object detection results down to accepted gesture boxes, tells the sticker listener
 * about each, and forwards a box set to the engine dispatcher on every callback.
 */
package app.mask

import android.text.TextUtils
import com.cm.beauty.sticker.StickerEffectModule
import com.galravan.camera.cv.CMCVBoxes
import com.galravan.camera.cv.detect.IDetectManager
import com.cosmoscv.MMBox
import util.ComparisonUtils

class ObjectDetectForwarder(
    val effect: LightningMaskEffect,
    val listener: StickerEffectModule.StickerListener
) : IDetectManager.IObjectDetectListener {
    override fun onObjectDetected(box: CMCVBoxes?) {
        val selected = ArrayList<MMBox>()
        if (box != null && box.detectResult != null && box.detectResult.size > 0) {
            val detectResult = box.detectResult
            for (i in detectResult.indices) {
                val mmBox = detectResult[i]
                val label = mmBox.class_name_
                // A box is kept only with class_index_ above 0 and a non-empty label that
                // gestureChecker accepts; each kept box fires onGesture separately, so two kept
                // boxes give two calls.
                if (mmBox.class_index_ > 0 && !TextUtils.isEmpty(label) && effect.gestureChecker.gestureDetect(label)) {
                    selected.add(mmBox)
                    effect.objectBoxPending = true
                    val x = mmBox.x_
                    listener.onGesture(label, ComparisonUtils())
                }
            }
        } else if (effect.objectBoxPending) {
            // onDetected fires only for a null or empty input after an accepted frame; a non-empty
            // frame where nothing passes leaves the flag set.
            effect.objectBoxPending = false
            listener.onDetected()
        }
        // Kept boxes go out in the reused mmBox, and otherwise emptyBox is sent, null input
        // included, so the dispatcher is called whenever the engine filter and dispatcher exist.
        if (selected.isNotEmpty()) {
            val result = selected.toTypedArray<MMBox>()
            effect.mmBox.setDetectResult(result)
            if (effect.engineFilter != null) {
                val dispather = effect.engineFilter.engineDispather
                if (dispather != null) {
                    dispather.onObjectDetected(effect.mmBox)
                }
            }
        } else if (effect.engineFilter != null) {
            val dispather = effect.engineFilter.engineDispather
            if (dispather != null) {
                dispather.onObjectDetected(effect.emptyBox)
            }
        }
    }
}
