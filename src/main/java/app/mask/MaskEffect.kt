/*
 * Mask effects must load from a folder and clear stickers; setCvInfo does nothing unless
 * overridden.
 */
package app.mask

import android.support.v4.media.b_2
import com.galravan.camera.cv.CMCVInfo
import maskload.MaskLoadCallback
import java.io.File

abstract class MaskEffect : b_2() {
    open fun setCvInfo(info: CMCVInfo?) {}
    abstract fun loadFromFolder(folder: File, callback: MaskLoadCallback)
    abstract fun clearStickers()
}
