/*
 * Loader that requests all six model keys and applies every model in a fixed order: face models,
 * object detector, facerig, segment, then body. Each step logs and skips on its own when its paths
 * are invalid.
 */
package app.beauty.model

import processing.ModelProcessor

class DefaultBeautyModelLoader : BeautyModelLoader() {
    override fun getModelKeys() = arrayOf("fa", faceDetectModelName, "od", "facerig", "sg", "body")

    override fun applyModels(modelMap: HashMap<String, String>, frameProcessor: ModelProcessor,
                             bodyProcessor: ModelProcessor) {
        loadFaceModels(modelMap, frameProcessor)
        loadObjectDetector(modelMap)
        loadFaceRig(modelMap)
        loadSegmentModel(modelMap)
        loadBodyModel(modelMap, bodyProcessor)
    }

    override fun isFullModelSet() = true

    override fun isBodyEnabled() = true
}
