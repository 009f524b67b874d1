/*
 * Posted to the main thread after each load, it shows a short toast naming the model once the
 * effect engine is set.
 */
package app.mask

import android.util.Log
import android.widget.Toast
import appcontext.AppContextHolder
import com.galravan.camera.mask.MaskModel

class MaskAddToast(val outer: LightningMaskEffect, val model: MaskModel?) : Runnable {

    override fun run() {
        if (outer.effectEngine != null) {
            Log.d("SDK_Demo", (model == null).toString())
            // With a null model, model?.name is null and the text starts with the word null.
            val text = model?.name + " add success"
            val appContext = AppContextHolder.context
            Toast.makeText(appContext, text, 0).show()
        }
    }
}
