/*
 * Builds per-frame detection data for camera frames and keeps the set of registered beauty
 * modules. buildCvInfo works out rotation and restore degrees from the camera config and the
 * frame's data mode. It runs native face detection only while a face-type module is registered,
 * reports the face count to the listener, and then runs body landmark and warp passes when a body
 * module and a non-zero BeautySettings ask for long-leg adjustment. addModule raises dirty flags
 * on the shared ModuleCheck, and buildCvInfo reads and clears them. The constructor makes an EGL
 * context current and creates the LightningEngineFilter that every module and the pipeline's root
 * group share.
 */
package com.cm.beauty.frame

import android.opengl.EGL14
import android.util.Log
import appcontext.AppContextHolder
import bodydetect.BodyProcessor
import bodywarp.BodyWarpConfig
import camera.CameraConfig
import check.ModuleCheck
import com.cm.beauty.engine.BeautySettings
import com.cm.beauty.feature.FeatureSupportChecker
import com.cm.beauty.feature.FilterPipeline
import com.cm.beauty.feature.SlimmingFeature
import com.cm.beauty.feature.VersionedFuncProvider
import com.cm.beauty.makeup.MakeupModule
import com.cm.beauty.sticker.StickerEffectModule
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.galravan.camera.cv.CMCVInfo
import com.galravan.camera.cv.CMFrameInfo
import com.galravan.camera.cv.CMParamsInfo
import com.galravan.camera.glcore.EGL14Wrapper
import com.galravan.camera.mask.LightningEngineFilter
import com.galravan.camera.util.BodyLandData
import com.galravan.camera.util.FacerigHelper
import com.galravan.camera.util.SegmentHelper
import com.cosmoscv.beauty.BodyWarpGroup
import com.cosmoscv.beauty.BodyWarpInfo
import com.cosmoscv.beauty.BodyWarpParams
import com.cosmoscv.bodylandmark.BodyLandmarkPostInfo
import datamode.CommonDataMode
import device.DeviceUtils
import frame.FrameData
import modules.BaseModule
import modules.FaceCountListener
import modules.ModuleCallback
import moduletypes.IBodyBeautyModule
import moduletypes.IFaceBeautyModule
import tasks.ModelLoadTask
import thread.pool.ThreadPools
import tracker.AnalyticsTracker
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 每帧进行人脸与身体检测，并管理已注册的美颜模块
 */
class FrameProcessor {

    /**
     * Its rotation is used as the starting degree only while isFaceDetectEnabled is true; when
     * null the starting degree is 0.
     */
    var cameraConfig: CameraConfig? = null
    /**
     * Handed to each StickerEffectModule only when it is registered, so assigning a new value
     * later does not reach modules already added.
     */
    var streamConfig: ModuleCallback? = null
    /**
     * Called once per face-detection pass with the count, including 0 when no face data was
     * produced, so it fires every frame rather than only on change.
     */
    var faceCountListener: FaceCountListener? = null

    var faceDetector: AnalyticsTracker? = null

    var frameBuffer: ByteBuffer? = null
    var frameCounter: Int = 0
    var lastFrameTime: Long = 0

    /** 4x4 矩阵 */
    val projectionMatrix = FloatArray(16)
    val viewMatrix = FloatArray(16)
    val textureMatrix = FloatArray(16)

    /**
     * Throws NullPointerException on first access if lightningFilter has been set to null by then.
     * The same filter is always the end filter of rootGroup.
     */
    private val filterChainHolder by lazy {
        FilterPipeline().apply {
            rootGroup.addEndFilter(lightningFilter ?: throw NullPointerException())
        }
    }
    /**
     * Fully qualified because this class shares the simple name FrameProcessor; it is created on
     * the first frame that needs face detection, and its model, frame and params objects are
     * reused across frames.
     */
    private val faceModelHolder by lazy { com.cm.beauty.processor.FrameProcessor() }

    /**
     * Created the first time the long-leg body path runs; its frameInfo, postInfo and warpConfig
     * are filled lazily and kept for later frames.
     */
    private val bodyDetectHolder by lazy { BodyProcessor() }

    /**
     * A copy-on-write list lets buildCvInfo iterate with any{} while addModule appends from
     * another thread, each iteration seeing a fixed snapshot.
     */
    private val moduleList by lazy { CopyOnWriteArrayList<BaseModule>() }
    /**
     * Built over the same list instance that addModule appends to, and it carries the changed and
     * need flags that buildCvInfo reads.
     */
    private val moduleCheckHolder by lazy { ModuleCheck(moduleList) }

    /**
     * Only decides whether the camera rotation seeds the degree calculation; face detection itself
     * still runs whenever a face module is registered.
     */
    var isFaceDetectEnabled = true

    var poseDetector: AnalyticsTracker? = null

    /**
     * 可配置是否使用SDK内部线程进行检测
     */
    @Volatile
    var asyncFaceDetect = true

    /**
     * 最大检测人脸数
     */
    @Volatile
    var maxFaces = 1

    private val modelCount: Int by lazy { VersionedFuncProvider.getModelKeys().size }

    /**
     * Assigned in init; addModule dereferences it with !! and the pipeline's lazy initialiser
     * throws if it is null at first access.
     */
    var lightningFilter: LightningEngineFilter? = null

    /**
     * Ensures a current EGL context exists on the constructing thread before the filter is
     * created; an existing context is reused unchanged.
     */
    init {
        if (EGL14.eglGetCurrentContext() == EGL14.EGL_NO_CONTEXT) {
            // 当前线程没有 EGL 上下文时创建一个
            val egl = EGL14Wrapper()
            egl.createDummyScreenEgl()
            egl.makeCurrent()
        }

        lightningFilter = LightningEngineFilter()
    }

    /**
     * The first read of any of these accessors triggers the matching lazy initialiser.
     */
    val filterChainOperator2: FilterPipeline
        get() = filterChainHolder
    val moduleCheck2: ModuleCheck
        get() = moduleCheckHolder
    val modules2: CopyOnWriteArrayList<BaseModule>
        get() = moduleList
    /**
     * Returns face data, body data, both, or null when no face pass produced results and the
     * long-leg path did not run; any non-null result has transBodyInfo set only when the body path
     * ran.
     */
    fun buildCvInfo(info: FrameData): CMCVInfo? {
        val cfg = cameraConfig
        var degreeStart: Int = if (isFaceDetectEnabled && cfg != null) {
            cfg.rotation.toInt()
        } else {
            0
        }
        val lastInternalDeGree: Int
        // For CommonDataMode, dirty is cleared every frame, and when E() is false a non-zero
        // degree is mirrored, e.g. 90 becomes 270.
        if (info.dataMode is CommonDataMode) {
            val frontCamera: Boolean = info.dataMode.E()

            (info.dataMode as CommonDataMode).dirty = false
            if (!frontCamera && degreeStart != 0) {
                degreeStart = 360 - degreeStart
            }
        } else {
            // For other modes a zero start takes v() directly, while a non-zero start becomes 270
            // minus it, e.g. 90 gives 180 and 270 gives 0.
            if (degreeStart == 0) {
                degreeStart = info.dataMode.v()
            } else {
                degreeStart = 270 - degreeStart
            }
        }

        lastInternalDeGree = degreeStart
        val rotateDegree = lastInternalDeGree
        // Unlike rotateDegree, the restore degree is always v(), whichever branch ran above.
        val restoreDegree = info.dataMode.v()

        val moduleCheck = moduleCheck2

        // 模块变化后重新判断是否需要人脸检测
        if (moduleCheck.faceModulesChanged) {
            moduleCheck.faceModulesChanged = false
            moduleCheck.needFaceDetect = moduleCheck.modules.any {
                it is StickerEffectModule || it is IFaceBeautyModule || it is IMakeupBeautyModule
            }
        }
        val singlePersonDetect = moduleCheck.needFaceDetect

        var cvInfo2: CMCVInfo? = null
        if (singlePersonDetect) {
            val fileUtils = FeatureSupportChecker.fileUtils
            // If either fileUtils check fails, no face info is built and no face count callback
            // fires for this frame.
            if (fileUtils.isReady() && fileUtils.c(fileUtils.nativeHandle)) {
                val proc = faceModelHolder
                // Drives the expression switch, the eye-classify switch and cvInfo.detectExpress
                // together.
                val needExpression = moduleCheck.modules.any { it is StickerEffectModule && it.needExpression }
                val asyncDetect = asyncFaceDetect
                // Only affects frame skipping on low-end devices, where a makeup module with
                // makeup content sets the skip to 0 instead of 2.
                val hasMakeup = modules2.any { it is MakeupModule && it.lightningFilter?.containMakeup() == true }
                val scale = info.scaleFactor
                val faceCount = maxFaces

                // Both paths must be set; otherwise the frame only logs, cvInfo2 stays null and
                // the listener receives a count of 0.
                if (proc.inputPath != null && proc.outputPath != null) {
                    // 模型尚未加载时在后台加载
                    if (!proc.running && !proc.changed) {
                        proc.running = true
                        ThreadPools.executeIo(ModelLoadTask(proc, 1))
                    }

                    if (proc.changed) {
                        val cvInfo = CMCVInfo()
                        cvInfo.setWidth(info.width)
                        cvInfo.setHeight(info.height)
                        cvInfo.restoreDegree = restoreDegree
                        cvInfo.setCameraDegree(rotateDegree)
                        cvInfo.setFrameData(info.data)
                        cvInfo.isFrontCamera = info.dataMode.E()
                        cvInfo.dataFormatType = info.format

                        proc.mCMFrameInfo.setFormat(info.format)
                        proc.mCMFrameInfo.setWidth(info.width)
                        proc.mCMFrameInfo.setHeight(info.height)
                        // wrap(...).array() returns the same backing array as info.data, so the
                        // native frame points at the caller's buffer.
                        proc.mCMFrameInfo.setDataPtr(ByteBuffer.wrap(info.data).array())
                        proc.mCMFrameInfo.setDataLen(info.data.size)
                        // 按数据格式计算行跨度
                        proc.mCMFrameInfo.setStep_(
                            when (info.format) {
                                4, 5 -> info.width * 4
                                17, 18 -> info.width
                                24, 25 -> info.width * 3
                                else -> info.width
                            }
                        )

                        // These params live on the reused processor, so every field is reassigned
                        // each frame to avoid carrying over earlier settings.
                        with(proc.mMMParamsInfo) {
                            setRotateDegree(rotateDegree)
                            setPoseEstimationType(1)
                            setRestoreDegree(restoreDegree)
                            setFlipedShow(info.dataMode.E())
                            setAsynchronousFaceDetect(asyncDetect)
                            setBeautySwitch(false)
                            setSkinSwitch(false)
                            setWarpType(9)
                            setWarpLevel1(0f)
                            setWarpLevel2(0f)
                            setFaceAlignmentVersion(2)
                            setUse_npd(false)
                            setMouth_sg(true)
                            setMaxFaces(faceCount)
                            setExpressionSwitch(needExpression)
                            setEyeClassifySwitch(needExpression)
                            cvInfo.detectExpress = needExpression
                            setFov(45.0)
                            setzFar(2000.0)
                            setzNear(0.01)
                            setDetect_single_frame(false)
                            setFaceWarpGradualSwitch(false)
                            // Low-end devices use a frame interval of 15 instead of 8 and enable
                            // frame skipping, which is disabled again when makeup is present.
                            if (DeviceUtils.isLowEndDevice(AppContextHolder.context)) {
                                //开启npd加速
                                setNpdAccelerate(true)
                                setFrameSkip(if (hasMakeup) 0 else 2)
                                faceParams.frame_interval_ = 15
                            } else {
                                faceParams.frame_interval_ = 8
                            }

                            setScaleFactor(scale)
                        }

                        // Fills cvInfo's video info from the native frame and params;
                        // adjustMMCVInfo then runs on that result before any rig data is attached.
                        proc.mVideoProcessor.ProcessFrame(
                            proc.mCMFrameInfo.frame,
                            proc.mMMParamsInfo.videoParams,
                            cvInfo.getVideoInfo()
                        )
                        cvInfo.adjustMMCVInfo(9)
                        //单人脸rig数据处理
                        if (VersionedFuncProvider.isFullModelSet() && FacerigHelper.isUseFacerig()) {
                            val utils = FeatureSupportChecker.fileUtils
                            if (utils.isReady() && utils.n(utils.nativeHandle)) {
                                proc.mParamsInfo.setRotateDegree(rotateDegree)
                                proc.mParamsInfo.setRestoreDegree(restoreDegree)
                                proc.mParamsInfo.setFlipedShow(info.dataMode.E())
                                proc.mMMFrame.setFormat(info.format)
                                proc.mMMFrame.setWidth(info.width)
                                proc.mMMFrame.setHeight(info.height)
                                proc.mMMFrame.setDataPtr(info.data)
                                proc.mMMFrame.setDataLen(info.data.size)
                                proc.mMMFrame.setStep_(
                                    when (info.format) {
                                        4, 5 -> info.width * 4
                                        17, 18 -> info.width
                                        24, 25 -> info.width * 3
                                        else -> info.width
                                    }
                                )

                                cvInfo.setSingleFaceRigInfo(FacerigHelper.process(proc.mMMFrame, proc.mParamsInfo))
                            }
                        }

                        // SegmentHelper keeps these values statically, so they always reflect the
                        // most recent frame that produced face info.
                        SegmentHelper.setIsFrontCamera(info.dataMode.E())
                        SegmentHelper.setRestoreDegree(restoreDegree)
                        SegmentHelper.setRotateDegree(rotateDegree)
                        cvInfo.scaleFactor = scale

                        cvInfo2 = cvInfo
                    }
                } else {
                    Log.v(
                        "beauty-model",
                        "fd or fa model is invalid,fd:" + proc.outputPath + ",fa:" + proc.inputPath
                    )
                }

                // Runs whenever the fileUtils checks passed, even when the model paths were
                // invalid or no face info was built.
                lightningFilter?.setWarpScaleFactor(info.scaleFactor)

                // Null when no CMCVInfo was built or it has no face attributes; both cases report
                // a count of 0.
                val responseCount: Int? = cvInfo2?.videoInfo?.faces_attributes_?.size
                // 将人脸数通知监听者
                if (responseCount != null) {
                    faceCountListener?.onFaceCountChanged(responseCount)

                    val utils = FeatureSupportChecker.fileUtils
                    if (utils.isReady() && utils.p(utils.nativeHandle)) {
                        faceCountListener?.apply {
                            if (cvInfo2 != null) {
                                cvInfo2.videoInfo
                            }
                            onFrameProcessed()
                        }
                    }
                } else {
                    faceCountListener?.onFaceCountChanged(0)
                    val utils = FeatureSupportChecker.fileUtils
                    if (utils.isReady() && utils.p(utils.nativeHandle)) {
                        faceCountListener?.apply {
                            onFrameProcessed()
                        }
                    }
                }
            }
        }

        // Cleared here so a face-only result never claims body info; only the long-leg path sets
        // it back to true.
        cvInfo2?.apply {
            transBodyInfo = false
        }

        //长腿调整
        if (moduleCheck.bodyModulesChanged) {
            moduleCheck.bodyModulesChanged = false
            moduleCheck.needBodyDetect = moduleCheck.modules.any { it is IBodyBeautyModule }
        }
        val needDecodeBodyData: Boolean = moduleCheck.needBodyDetect

        if (needDecodeBodyData && FeatureSupportChecker.isSupported(SlimmingFeature.FEATURE_LONG_LEG)) {
            var requireInfo: FloatArray? = null
            // The first BeautySettings with a non-zero scale or offset wins, e.g. (0, 0) is
            // skipped and (0.2, 0) is used as width 0.2 and leg length 0.
            for (item in moduleCheck.modules) {
                if (item is BeautySettings) {
                    if (item.scaleFactor != 0f || item.offsetValue != 0f) {
                        requireInfo = floatArrayOf(
                            item.scaleFactor,
                            item.offsetValue
                        )
                        break
                    }
                }
            }
            // No module is requesting a change, so the face result returns with transBodyInfo
            // still false.
            if (requireInfo == null) {
                return cvInfo2
            }

            val v = bodyDetectHolder

            // Reuses the face result when present, or starts a fresh one so body data can be
            // returned even when face detection did not run.
            val cvInfo = cvInfo2 ?: CMCVInfo()
            val param = CMParamsInfo(5)

            if (v.frameInfo == null) {
                v.frameInfo = CMFrameInfo()
            }

            v.frameInfo?.apply {
                setFormat(info.format)
                setWidth(info.width)
                setHeight(info.height)
                setDataPtr(ByteBuffer.wrap(info.data).array())
                setDataLen(info.data.size)
                setStep_(
                    when (info.format) {
                        4, 5 -> info.width * 4
                        17, 18 -> info.width
                        24, 25 -> info.width * 3
                        else -> info.width
                    }
                )
            }

            param.setRotateDegree(rotateDegree)
            param.setRestoreDegree(restoreDegree)
            param.setFlipedShow(info.dataMode.E())
            param.setUseTracking(true)

            if (v.postInfo == null) {
                v.postInfo = BodyLandmarkPostInfo()
            }

            // When bodyLandHelper is null this call is skipped and postInfo keeps whatever it held
            // from earlier frames.
            v.bodyLandHelper?.process(v.frameInfo, param, v.postInfo)

            var bodyLandData: BodyLandData? = cvInfo.bodyLandData
            if (bodyLandData == null) {
                bodyLandData = BodyLandData()
                cvInfo.setBodyLandData(bodyLandData)
            }
            bodyLandData.info = v.postInfo

            if (v.warpConfig == null) {
                v.warpConfig = BodyWarpConfig()
            }
            val paramConfig = v.warpConfig
            if (paramConfig != null) {
                // Locks on the config object so concurrent readers of the same config see width,
                // scale and leg length updated together; the upper-body factor is fixed at 0.55.
                synchronized(paramConfig) {
                    paramConfig.bodyWidth = requireInfo[0]
                    paramConfig.upBodyScaleFactor = 0.55f
                    paramConfig.legsLength = requireInfo[1]
                }
            }

            val w: Int = info.width
            val h: Int = info.height
            val eyeItem2 = info.dataMode.E()

            val warpConfig = v.warpConfig
            if (warpConfig != null) {
                val postInfo = v.postInfo
                // The params object and its single-entry group array are created once, then reused
                // and refilled on later frames.
                synchronized(warpConfig) {
                    if (warpConfig.warpParams == null) {
                        warpConfig.warpParams = BodyWarpParams()
                    }
                    if (warpConfig.warpGroup == null) {
                        val group = BodyWarpGroup()
                        warpConfig.warpGroup = group
                        warpConfig.warpParams!!.body_warp_params_group_ = arrayOf(group)
                    }
                    if (postInfo != null) {
                        // Without multi-person keypoints no warped points are computed and no warp
                        // info is attached for this frame.
                        val multiPerson = postInfo.multi_person_
                        if (multiPerson != null) {
                            val warpParams = warpConfig.warpParams!!
                            warpParams.image_width_ = w
                            warpParams.image_height_ = h
                            warpParams.body_keypoints_ = multiPerson
                            warpParams.rotate_degree_ = rotateDegree
                            warpParams.restore_degree_ = restoreDegree
                            warpParams.fliped_show_ = eyeItem2
                            warpParams.body_warp_gradual_switch_ = true
                            warpParams.body_warp_gradual_thresh_ = 1.0f
                            val group = warpConfig.warpGroup!!
                            group.body_width_ = warpConfig.bodyWidth
                            group.legs_length_ = warpConfig.legsLength
                            group.up_body_scale_factor_ = warpConfig.upBodyScaleFactor
                            if (warpConfig.warpInfo == null) {
                                warpConfig.warpInfo = BodyWarpInfo()
                            }
                            warpConfig.beautyProcessor!!.GetWarpedBodyPoints(warpConfig.warpParams, warpConfig.warpInfo)
                            cvInfo.setBodyWarpInfo(warpConfig.warpInfo)
                        }
                    }
                }
            }

            // Set even when the warp step was skipped, since landmark data was still attached
            // above.
            cvInfo.transBodyInfo = true
            return cvInfo
        }

        return cvInfo2
    }


    /**
     * 注册模块，已注册的模块会被忽略
     */
    @Synchronized
    fun addModule(module: BaseModule) {
        // Duplicates are detected with contains, so re-adding an equal module changes nothing;
        // @Synchronized serialises concurrent registrations on this instance.
        if (modules2.contains(module)) return

        // Each module receives the same shared filter and the pipeline's root group, so the
        // pipeline is created here at the latest.
        module.lightningFilter = lightningFilter!!
        module.filterChainOperator = filterChainOperator2.rootGroup

        modules2.add(module)

        if (module is StickerEffectModule) {
            module.listener = streamConfig
        }

        //标记需要重新判断检测需求
        with(moduleCheck2) {
            if (module is StickerEffectModule ||
                module is IFaceBeautyModule ||
                module is IMakeupBeautyModule) {
                faceModulesChanged = true
            }

            if (module is IBodyBeautyModule) {
                bodyModulesChanged = true
            }
        }
    }
}
