/*
 * Passes each gesture detection result, null included, straight to the effect's engine dispatcher,
 * and drops it when the engine filter or dispatcher is null.
 */
package app.mask

import com.galravan.camera.cv.CMCVBoxes
import com.galravan.camera.cv.detect.IDetectManager

class GestureForwarder(val effect: LightningMaskEffect) : IDetectManager.IGestureDetectListener {
    override fun onGestureDetected(box: CMCVBoxes?) {
        if (effect.engineFilter != null) {
            val dispather = effect.engineFilter.engineDispather
            if (dispather != null) {
                dispather.onGestureDetected(box)
            }
        }
    }
}
