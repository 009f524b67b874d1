/*
 * Loader whose model set depends on mode. Mode 0 requests and loads only the fa and face-detect
 * models; any other mode requests nothing, and applyModels then does nothing.
 */
package app.beauty.model

import processing.ModelProcessor

class FaceOnlyModelLoader(val mode: Int) : BeautyModelLoader() {

    /**
     * With mode 1, for example, the key array is empty, so no paths are requested.
     */
    override fun getModelKeys(): Array<String> = when (mode) {
        0 -> arrayOf("fa", faceDetectModelName)
        else -> emptyArray()
    }

    override fun applyModels(modelMap: HashMap<String, String>, frameProcessor: ModelProcessor,
                             bodyProcessor: ModelProcessor) {
        when (mode) {
            0 -> {
                loadFaceModels(modelMap, frameProcessor)
            }
        }
    }

    /**
     * Reports neither a full model set nor body support, whatever the mode.
     */
    override fun isFullModelSet() = false

    override fun isBodyEnabled(): Boolean {
        return false
    }

}
