/*
 * Loader requesting the same six keys as DefaultBeautyModelLoader and loading them in the same
 * order: face models, object detector, facerig, segment, then body. It reports a full model set
 * and body support, and invalid paths are logged and skipped per model.
 */
package app.beauty.model

import processing.ModelProcessor

class FullBeautyModelLoader : BeautyModelLoader() {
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

    override fun isBodyEnabled(): Boolean {
        return true
    }
}
