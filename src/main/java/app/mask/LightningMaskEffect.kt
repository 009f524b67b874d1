/*
 * Loads a mask package from a folder into the engine filter and sets up hand gesture or object
 * detection for it. loadFromFolder parses params.txt, or params.json when that is absent, into a
 * MaskModel, turns its lookup filters, masks and distortions into stickers and fills in file
 * paths. It then clears the engine's stickers, hands the model to engineFilter, replaces
 * detectManager and sets readiness on the callback. Detection results return through the two
 * lazily built forwarders, which read this object's filter, boxes, gestureChecker and
 * objectBoxPending. A toast is posted even when nothing was parsed.
 */
package app.mask

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.cm.beauty.feature.FeatureSupportChecker
import com.cm.beauty.sticker.StickerEffectModule
import com.galravan.camera.cv.CMCVBoxes
import com.galravan.camera.cv.CMCVInfo
import com.galravan.camera.cv.detect.DetectManager
import com.galravan.camera.cv.detect.IDetectManager
import com.galravan.camera.mask.LightningEngineFilter
import com.galravan.camera.mask.Mask
import com.galravan.camera.mask.MaskModel
import com.galravan.camera.mask.Sticker
import com.galravan.camera.util.FacerigHelper
import com.galravan.camera.util.JsonUtil
import engine.EffectEngine
import imagewriter.compat.AppHelper2
import gesture.DefaultLogSink
import logging.DebugLog
import maskload.MaskLoadCallback
import appcontext.AppContextHolder
import util.ComparisonUtils
import java.io.File

class LightningMaskEffect(
    val engineFilter: LightningEngineFilter?,
    gestureDetectedListener: StickerEffectModule.StickerListener
) : MaskEffect() {

    /**
     * Set to the shared EffectEngine instance at the start of every load; MaskAddToast shows its
     * toast only once this is non-null.
     */
    var effectEngine: EffectEngine? = null
    /**
     * Released and dropped after each successful parse, then rebuilt only when the model type is
     * not 6, so it can stay null.
     */
    var detectManager: DetectManager? = null
    /**
     * Set by ObjectDetectForwarder when a frame yields an accepted box, and cleared, with one
     * onDetected call, on the first later callback with no boxes.
     */
    var objectBoxPending = false
    /**
     * Reused for every non-empty object result sent to the engine; its detect result is
     * overwritten each time.
     */
    val mmBox: CMCVBoxes by lazy { CMCVBoxes() }
    /**
     * Sent to the engine dispatcher whenever no box passes the filter, so the engine still gets a
     * result on each callback.
     */
    val emptyBox: CMCVBoxes by lazy { CMCVBoxes() }
    val objectDetectedListener: IDetectManager.IObjectDetectListener by lazy { ObjectDetectForwarder(this, gestureDetectedListener) }
    val gestureDetectedDistatchListener: IDetectManager.IGestureDetectListener by lazy { GestureForwarder(this) }
    /**
     * Filters object labels in ObjectDetectForwarder; only labels it accepts are treated as
     * gestures.
     */
    val gestureChecker = DefaultLogSink.instance

    override fun loadFromFolder(folder: File, callback: MaskLoadCallback) {
        effectEngine = EffectEngine.instance
        val appContext = AppContextHolder.context
        var effectModel: MaskModel? = null
        if (folder.exists()) {
            // params.txt wins when both exist; the json name is tried only when the txt file is
            // missing.
            var config = folder.path + "/params.txt"
            if (!AppHelper2.fileExists(config)) {
                config = folder.path + "/params.json"
            }
            val json = JsonUtil.getInstance().jsonStringFromFile(appContext, config)
            if (!TextUtils.isEmpty(json)) {
                // A parse failure yields null, which leaves effectModel null and skips all engine
                // and detector setup below.
                val parsed = try {
                    JsonUtil.getInstance().fromJson(json, MaskModel::class.java)
                } catch (t: Throwable) {
                    DebugLog.minLevel
                    null
                }
                if (parsed != null) {
                    effectModel = parsed
                    // Made non-null so the add(0, ...) calls below have a list to prepend to.
                    if (parsed.stickers == null) {
                        parsed.stickers = ArrayList()
                    }
                    if (!TextUtils.isEmpty(parsed.sound)) {
                        parsed.soundPath = folder.path + "/" + parsed.sound
                    }
                    parsed.folderPath = folder.path
                    if (parsed.lookUpFilters != null) {
                        for (lookUp in parsed.lookUpFilters) {
                            lookUp.lookupPath = folder.path + "/" + lookUp.folder + "/lookup.png"
                            val sticker = Sticker()
                            sticker.stickerType = "FACE_LOOK_UP_TYPE"
                            sticker.triggerType = lookUp.triggerType
                            sticker.lookUpModel = lookUp
                            sticker.hiddenTriggerType = lookUp.hiddenTriggerType
                            // Prepending reverses order: lookups L1, L2 give [L2, L1, original
                            // stickers]; masks and then distortions are later prepended in front
                            // of these, so distortions end up first.
                            parsed.stickers.add(0, sticker)
                        }
                    }
                    if (parsed.masks != null) {
                        for (makerModel in parsed.masks) {
                            val metadataPath = folder.path + "/" + makerModel.folder + "/metadata.json"
                            val metadataJson = JsonUtil.getInstance().jsonStringFromFile(appContext, metadataPath)
                            // Masks whose metadata parses to null or has no landmarks get no
                            // sticker, but stay in parsed.masks.
                            val maskMetadata = JsonUtil.getInstance().fromJson(metadataJson, Mask::class.java)
                            if (maskMetadata != null) {
                                val landmarks = maskMetadata.landmarks
                                if (landmarks == null) {
                                    continue
                                }
                                makerModel.landmarks = landmarks
                                makerModel.texturePath = folder.path + "/" + makerModel.folder + "/texture.png"
                                val sticker = Sticker()
                                sticker.stickerType = "FACE_MASK_TYPE"
                                sticker.triggerType = makerModel.triggerType
                                sticker.hiddenTriggerType = makerModel.hiddenTriggerType
                                sticker.mask = makerModel
                                parsed.stickers.add(0, sticker)
                            }
                        }
                    }
                    if (parsed.distortionList != null) {
                        for (makerModel2 in parsed.distortionList) {
                            val maskPath = folder.path + "/" + makerModel2.folder
                            val sticker = Sticker()
                            sticker.triggerType = makerModel2.triggerType
                            sticker.hiddenTriggerType = makerModel2.hiddenTriggerType
                            sticker.mask = makerModel2
                            parsed.stickers.add(0, sticker)
                            // These model-wide values are overwritten on each pass, so the last
                            // distortion in the list decides them.
                            parsed.faceScale = makerModel2.strength
                            parsed.faceFacialFeatureScale = makerModel2.strengthB
                            parsed.wrapType = makerModel2.type
                        }
                    }
                    // Runs over the generated stickers too, so every sticker gets the model frame
                    // rate and the folder path.
                    for (sticker in parsed.stickers) {
                        sticker.frameRate = parsed.frameRate
                        sticker.imageFolderPath = folder.path
                        if (!TextUtils.isEmpty(sticker.layerType) && sticker.layerType == "3d") {
                            // Any 3d layer points the model at the folder's parent.
                            parsed.xengineEsPath = folder.parent
                        }
                        val additionalInfo = sticker.additionalInfo
                        if (additionalInfo != null) {
                            val soundPitchShift = additionalInfo.soundPitchShift
                            // Zero leaves the mode unchanged; with several nonzero shifts the last
                            // sticker's value wins.
                            if (soundPitchShift != 0) {
                                parsed.soundPitchMode = soundPitchShift
                            }
                        }
                    }
                    if (parsed.effectList != null) {
                        for (filterModel in parsed.effectList) {
                            filterModel.imageFolderPath = folder.path
                        }
                    }
                }
            }
        }
        if (effectModel != null) {
            // The old detector is released before any new setup, even when the new model type then
            // skips detection.
            if (detectManager != null) {
                detectManager!!.release()
            }
            detectManager = null
            if (engineFilter != null) {
                engineFilter.clearAllEngineStickerModel()
            }

            val additionalInfo = effectModel.additionalInfo
            if (additionalInfo != null) {
                if (additionalInfo.isAnimojiDetectEnable) {
                    FacerigHelper.setUseAnimojiFaceRig(true)
                } else {
                    FacerigHelper.setUseAnimojiFaceRig(false)
                }
            } else {
                FacerigHelper.setUseAnimojiFaceRig(false)
            }

            // Kept as 0 or 1 so they fit the int flag array; -1 means no hand gesture type.
            var background = 0
            var handGestureType = -1
            var object2D = 0
            for (sticker in effectModel.stickers) {
                // Only the first sticker with an object trigger decides, because once object2D or
                // background is 1 this condition fails for the rest; a new-version gesture sticker
                // picks gesture detection, any other picks object detection.
                if (sticker.objectTriggerType != null && object2D == 0 && background == 0) {
                    if (sticker.isUseHandGestureDetectNewVersion) {
                        handGestureType = sticker.getHandGestureType()
                        object2D = 1
                    } else {
                        background = 1
                    }
                }
            }

            // Distortions are checked only when no sticker chose a mode.
            if (background == 0 && object2D == 0 && effectModel.distortionList != null) {
                for (distortion in effectModel.distortionList) {
                    if (distortion.objectTriggerType != null) {
                        background = 1
                        break
                    }
                }
            }

            // This runs even when object2D is 1, so both flags can be 1; gesture detection then
            // wins below.
            if (background == 0) {
                val additionalInfo = effectModel.additionalInfo
                if (additionalInfo != null) {
                    background = if (additionalInfo.isObjectDetectEnable) 1 else 0
                }
            }

            val checker = FeatureSupportChecker
            val fileUtils = checker.fileUtils
            // False whenever fileUtils is not ready; the value is passed to add3DMaskModel with
            // the model.
            val hasAnimoji = fileUtils.isReady() && fileUtils.o(fileUtils.nativeHandle)
            engineFilter!!.add3DMaskModel(effectModel, hasAnimoji)

            // always set, hand gesture detection, object detection, hand gesture type
            val flags = intArrayOf(1, object2D, background, handGestureType)
            // Type 6 models get no detector, so detectManager stays null and setCvInfo does
            // nothing until a later load.
            if (effectModel.getModelType() != 6) {
                if (detectManager == null) {
                    detectManager = DetectManager()
                }
                val manager = detectManager!!
                // Example: flags [1, 1, 1, 3] set type 3 and start only gesture detection; [1, 0,
                // 1, -1] start object detection; [1, 0, 0, -1] start neither, yet both listeners
                // are still registered.
                if (flags[1] == 1) {
                    manager.setHandGestureType(flags[3])
                    manager.startGestureDetect()
                } else if (flags[2] == 1) {
                    manager.startObjectDetect()
                }
                manager.registerObjectDetectListener(objectDetectedListener)
                manager.registerGestureDetectListener(gestureDetectedDistatchListener)
            }

            var supported = false
            // flags[0] is always 1, so readiness depends only on the fileUtils check; the callback
            // must be a StickerEffectModule, since it is cast to set ready.
            if (flags[0] == 1) {
                val fileUtils2 = checker.fileUtils
                if (fileUtils2.isReady() && fileUtils2.i(fileUtils2.nativeHandle)) {
                    supported = true
                }
            }
            (callback as StickerEffectModule).ready = supported
        }
        // Posted whether or not a model was parsed; the toast itself checks only effectEngine.
        val toastRunnable = MaskAddToast(this, effectModel)
        // The shared main-thread handler is created lazily and rechecked inside a lock on
        // ComparisonUtils before creating it.
        val toastHandler = if (ComparisonUtils.mainHandler != null) {
            ComparisonUtils.mainHandler
        } else {
            synchronized(ComparisonUtils::class.java) {
                if (ComparisonUtils.mainHandler == null) {
                    ComparisonUtils.mainHandler = Handler(Looper.getMainLooper())
                }
                ComparisonUtils.mainHandler
            }
        }
        toastHandler!!.post(toastRunnable)
    }

    /**
     * Clears only the engine's stickers; the detector and its listeners stay registered.
     */
    override fun clearStickers() {
        if (engineFilter != null) {
            engineFilter.clearAllEngineStickerModel()
        }
    }

    /**
     * CV info reaches detection only while a detector from the last load exists.
     */
    override fun setCvInfo(info: CMCVInfo?) {
        if (detectManager != null) {
            detectManager!!.setMMCVInfo(info)
        }
    }
}
