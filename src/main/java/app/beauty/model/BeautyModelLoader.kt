/*
 * Loads model files into detectors and processors from a map of model key to file path. Subclasses
 * name the keys they need in getModelKeys and pass the filled map to applyModels, which calls the
 * load helpers below. Each helper checks every path it uses with isValidPath. If any of those
 * paths fails, the helper logs an error and registers nothing.
 */
package app.beauty.model

import android.util.Log
import bodydetect.BodyProcessor
import com.cm.beauty.processor.FrameProcessor
import com.galravan.camera.cv.ObjectDetector
import com.galravan.camera.util.FacerigHelper
import com.galravan.camera.util.SegmentHelper
import device.DeviceUtils
import appcontext.AppContextHolder
import facerig.FaceRigModelHandler
import imagewriter.compat.AppHelper2
import processing.ModelProcessor

abstract class BeautyModelLoader {

    /**
     * Set once when each instance is constructed, so getModelKeys and every lookup below use the
     * same face-detect key, chosen by DeviceUtils.isLowEndDevice.
     */
    var faceDetectModelName: String = if (DeviceUtils.isLowEndDevice(AppContextHolder.context)) {
        "fd_small"
    } else {
        "fd_big"
    }

    /**
     * True only for a non-null path that AppHelper2.fileExists accepts; each helper checks this
     * first, so its later !! lookups never meet null.
     */
    fun isValidPath(ph: String?) = ph != null && AppHelper2.fileExists(ph)

    abstract fun getModelKeys(): Array<String>

    abstract fun applyModels(modelMap: HashMap<String, String>, frameProcessor: ModelProcessor, bodyProcessor: ModelProcessor)

    fun loadFaceRig(modelMap: HashMap<String, String>) {
        // All three paths must pass; facerig reuses the same fa and face-detect paths that
        // loadFaceModels uses.
        if (isValidPath(modelMap["facerig"]) && isValidPath(modelMap[faceDetectModelName]) && isValidPath(modelMap["fa"])) {
            FacerigHelper.registerFaceRigHandler(FaceRigModelHandler(
                modelMap["facerig"]!!,
                modelMap[faceDetectModelName]!!, modelMap["fa"]!!))
        } else {
            Log.e("beauty-model", "facerig or fa or fd model path is empty;"
                    + "facerig:" + modelMap["facerig"]
                    + ",fa:" + modelMap["fa"]
                    + ",fd:" + modelMap[faceDetectModelName])
        }
    }

    fun loadBodyModel(modelMap: HashMap<String, String>, bodyProcessor: ModelProcessor) {
        if (isValidPath(modelMap["body"])) {
            (bodyProcessor as BodyProcessor).setModelPaths(arrayOf(modelMap["body"]!!))
        } else {
            Log.e("beauty-model", "boy model path is empty:" + modelMap["body"])
        }
    }

    fun loadSegmentModel(modelMap: HashMap<String, String>) {
        if (isValidPath(modelMap["sg"])) {
            SegmentHelper.setModelPath(modelMap["sg"])
        } else {
            Log.e("beauty-model", "seg model path is empty:" + modelMap["sg"])
        }
    }

    fun loadObjectDetector(modelMap: HashMap<String, String>) {
        if (isValidPath(modelMap["od"])) {
            // Loads into the shared ObjectDetector instance, so the last valid od path applied
            // wins.
            ObjectDetector.getInstance().loadModel(modelMap["od"])
        } else {
            Log.e("beauty-model", "od model path is empty:" + modelMap["od"])
        }
    }

    fun loadFaceModels(modelMap: HashMap<String, String>, frameProcessor: ModelProcessor) {
        // Both paths must pass; setPaths then gets fa first and the face-detect path second, and
        // frameProcessor must be a FrameProcessor or the cast throws.
        if (isValidPath(modelMap["fa"]) && isValidPath(modelMap[faceDetectModelName])) {
            (frameProcessor as FrameProcessor).setPaths(arrayOf(modelMap["fa"]!!,
                modelMap[faceDetectModelName]!!))
        } else {
            Log.e("beauty-model", "fa or fd model path is empty."
                    + "fd:" + modelMap[faceDetectModelName]
                    + ",fa:" + modelMap["fa"])
        }
    }

    abstract fun isFullModelSet(): Boolean

    abstract fun isBodyEnabled(): Boolean
}
