/*
 * Runs a full-screen face check. Camera frames arrive through callback, which cuts a horizontal
 * strip out of each frame, looks for at most one face with android.media.FaceDetector and drives
 * the UI through posted FaceStateTask and FaceCaptureTask runnables. A face that reappears near
 * the last one within a second keeps its id, and facesCount tallies hits per id so that a capture
 * is posted on the fourth hit. Frames with no face schedule a delayed warning through stateView's
 * handler. The camera fragment is attached only once camera permission is held, and frames are
 * used only while cropRect is set.
 */
package com.obvovik.facedetector

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.media.FaceDetector
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import cache.AppCache
import com.obvovik.facedetector.camera.CameraFragment
import com.obvovik.facedetector.widget.FaceDetectStateView
import app.gesture.GestureState
import preview.BitmapCallback
import tasks.FaceCaptureTask
import tasks.FaceStateTask

/**
 * 人脸检测
 */
class FaceDetectActivity : AppCompatActivity() {

    private val tag = "FaceDetectActivity"
    /**
     * Hits per face id: 0 on first sighting, then raised by one per frame and stored up to 3.
     */
    private val facesCount: MutableMap<Int, Int> = HashMap()
    private lateinit var cameraFragment: CameraFragment
    private lateinit var stateView: FaceDetectStateView
    private lateinit var stateMsg: TextView

    // 人脸状态和上一个人脸状态
    lateinit var faces: Array<GestureState?>
    private lateinit var facesPrevious: Array<GestureState?>

    // id计数
    private var currentId = 0

    private val bitmaps = ArrayList<Bitmap>()

    /**
     * Time the last capture was posted; once more than 500 ms have passed, further hits on the
     * same id set resetIdPending.
     */
    private var lastPostTime: Long = 0
    /**
     * When set, the next frame that matches a previous face gets a fresh id, which restarts its
     * hit count.
     */
    private var resetIdPending = false

    /**
     * In screen pixels: its top and height are scaled by the frame-to-screen width ratio before
     * cropping.
     */
    var cropRect: Rect? = null // 裁切的区域
    private var screenWidth: Float = 0.toFloat()

    /**
     * Time of the first non-null frame; frames more than 20 s after it post the timeout state.
     */
    private var startTime: Long? = null
    private var recycleBitmaps = true

    //识别到没头像的计时器
    private var noFacesPending = false
    /**
     * Consecutive frames without a face; reset to defaultValue when one is found.
     */
    private var noFaceCount = defaultValue
    /**
     * Runs after the delay and re-reads noFacesPending, so a face found in the meantime cancels
     * the warning.
     */
    private val noFacesDetected: () -> Unit = {
        if (noFacesPending) {
            Log.d(tag, " run: noFacesDetected")
            stateView.curState = 0// 修改文案
            stateMsg.setText(R.string.no_avatar_detected)
            stateMsg.setTextColor(Color.RED)
        }
    }

    /**
     * Called from both onCreate and the permission result, so the initialized check keeps a second
     * fragment from being created.
     */
    private fun openCamera() {
        if (::cameraFragment.isInitialized) {
            return
        }
        cameraFragment = CameraFragment.newInstance()
        cameraFragment.bitmapListener = callback
        supportFragmentManager.commit {
            replace(R.id.fl_camera_room, cameraFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_face_detect)

        // 确定有权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            Log.w(tag, "Camera permission is not granted. Requesting permission")
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1234)
        }

        screenWidth = resources.displayMetrics.widthPixels.toFloat()

        val ivPreImage: ImageView = findViewById(R.id.iv_pre_image)
        stateView = findViewById(R.id.state_view)
        stateMsg = findViewById(R.id.tv_state)

        val ivClose: View = findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            onBackPressed()
        }

        // 初始化人脸状态
        faces = arrayOfNulls(1)
        facesPrevious = arrayOfNulls(1)
        for (i in 0 until 1) {
            faces[i] = GestureState()
            facesPrevious[i] = GestureState()
        }

        // Posted so it runs after layout, when ivPreImage has its real bounds.
        stateView.post {
            stateView.size = ivPreImage.right - ivPreImage.left
            stateView.startAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::cameraFragment.isInitialized) {
            if (cameraFragment.bitmapListener == callback) {
                cameraFragment.bitmapListener = null
            }
        }
        AppCache.cache = null
        if (recycleBitmaps) {
            for (bitmap in bitmaps) {
                bitmap.recycle()
            }
            bitmaps.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        stateView.pauseAnimation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial shows a toast and closes the screen; an empty result does neither.
        if (grantResults.isNotEmpty() && requestCode == 1234) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
        Log.e(
            tag,
            "Permission not granted: results len = ${grantResults.size} Result code = ${if (grantResults.isEmpty()) "(empty)" else grantResults[0]}"
        )
    }

    override fun onResume() {
        super.onResume()
        stateView.resumeAnimation()
    }

    private val callback = object : BitmapCallback {
        override fun onBitmap(bitmap: Bitmap?) {
            var tB = bitmap
            // Frames are dropped while curState is 2, so nothing below runs in that state.
            if (tB == null || stateView.curState == 2) {
                return
            }
            val startMillis = System.currentTimeMillis()
            if (startTime == null) {
                startTime = startMillis
            }
            // 超过20秒
            if (System.currentTimeMillis() - startTime!! > 20 * 1000) {
                runOnUiThread(FaceStateTask(this@FaceDetectActivity, 1))
            }

            //按裁切区域截取
            var originBitmap: Bitmap? = null
            val cacheRect = cropRect
            if (cacheRect != null) {
                // Maps screen coordinates onto the frame: a 720-px frame on a 1080-px screen gives
                // 0.667, and a cropRect 600 px tall becomes 600 × 0.767 = 460 rows, with the extra
                // 0.1 adding margin below. Only rows are cut; the full frame width is kept.
                val ratio = tB.width / screenWidth
                val newHeight = ((cacheRect.bottom - cacheRect.top) * (ratio + 0.1)).toInt()
                originBitmap = Bitmap.createBitmap(
                    tB.width,
                    newHeight,
                    Bitmap.Config.RGB_565
                )
                val canvas = Canvas(originBitmap)
                canvas.drawBitmap(
                    tB,
                    0f,
                    -cacheRect.top * ratio,
                    null
                )
                // The incoming frame is recycled here, so the caller must not use it after
                // onBitmap returns; with cropRect null the frame is skipped and the method returns
                // below.
                tB.recycle()
            }

            tB = originBitmap
            if (tB == null) {
                return
            }

            //寻找人脸
            val faceDetector = FaceDetector(tB.width, tB.height, 1)
            var faceCount = 0
            val facesHere = arrayOfNulls<FaceDetector.Face>(1)
            faceCount = faceDetector.findFaces(tB, facesHere)

            if (faceCount <= 0) {
                noFaceCount++
                Log.d(tag, " run: 未检测到人脸")
                // With threshold 1, the second straight miss schedules the warning 300 ms later.
                // noFacesPending blocks rescheduling until a face is found, and nothing is
                // scheduled while stateView has no handler.
                if (!noFacesPending && noFaceCount > EXCESS_NO_FACE_THRESHOLD) {
                    stateView.handler?.also {
                        noFacesPending = true
                        it.postDelayed({
                            noFacesDetected.invoke()
                        }, NO_FACE_DETECT_WAITING)
                    }
                }
                return
            }
            // 检测到人脸
            noFaceCount = defaultValue
            noFacesPending = false
            Log.d(tag, " run: 检测到人脸")

            Log.d(tag, " 检测到人脸")
            runOnUiThread(FaceStateTask(this@FaceDetectActivity, 0))
            /** 以下为人脸跟踪代码 **/
            Log.d(tag, " run: findFaces time " + (System.currentTimeMillis() - startMillis))
            for (i in 0 until faceCount) {
                if (facesHere[i] == null) {
                    // A counted slot with no face object is updated with zeros and 0.4 in the
                    // confidence position.
                    faces[i]!!.update(0, PointF(0f, 0f), 0.0f, 0.4f, 0.0f, System.currentTimeMillis())
                } else {
                    val midPoint = PointF()
                    facesHere[i]!!.getMidPoint(midPoint)
                    val eyesDistance = facesHere[i]!!.eyesDistance()
                    val confidence = facesHere[i]!!.confidence()
                    val faceAngle = facesHere[i]!!.pose(FaceDetector.Face.EULER_Y)
                    var idFace = currentId
                    val midX = midPoint.x
                    val midY = midPoint.y
                    // Box around the eye midpoint, 2.6 eye distances wide and 2.4 tall, so its
                    // area is 6.24·d²; the 10000 limit below skips faces with d under about 40 px.
                    val rect = Rect((midX - eyesDistance * 1.4f).toInt(), (midY - eyesDistance * 0.55f).toInt(), (midX + eyesDistance * 1.2f).toInt(), (midY + eyesDistance * 1.85f).toInt())
                    Log.d(tag, "run: rect.height() * rect.width() : " + (rect.height() * rect.width()))
                    if (rect.height() * rect.width() > 1000 * 10) {
                        // 1秒内出现在上一张脸附近的脸沿用其id
                        for (j in 0 until faceCount) {
                            val prevDistance = facesPrevious[j]!!.pressure
                            val prevPoint = PointF()
                            prevPoint.set(facesPrevious[j]!!.position)
                            if (RectF(prevPoint.x - prevDistance * 1.5f, prevPoint.y - prevDistance * 1.15f, prevPoint.x + prevDistance * 1.5f, prevPoint.y + prevDistance * 1.85f).contains(midPoint.x, midPoint.y)) {
                                if (System.currentTimeMillis() - facesPrevious[j]!!.timestamp < 1000) {
                                    idFace = facesPrevious[j]!!.mode
                                    break
                                }
                            }
                        }
                        Log.d(tag, "run: Id : $currentId idFace : $idFace")

                        // With no match, idFace stays at currentId and the counter advances for
                        // the next new face.
                        if (idFace == currentId) {
                            currentId++
                        } else {
                            if (resetIdPending) {
                                idFace = currentId + 1
                                currentId = idFace
                                resetIdPending = false
                            }
                        }
                        faces[i]!!.update(idFace, midPoint, eyesDistance, confidence, faceAngle, System.currentTimeMillis())
                        // Copies this frame's values into the previous slot, which the next
                        // frame's match reads.
                        facesPrevious[i]!!.update(faces[i]!!.mode, faces[i]!!.position, faces[i]!!.pressure, faces[i]!!.scale, faces[i]!!.rotation, faces[i]!!.timestamp)

                        // Worked sequence for one id: hits give 0, 1, 2, 3, and at 3 the cropped
                        // bitmap goes to FaceCaptureTask. Later hits compute 4 and are not stored;
                        // once more than 500 ms have passed since that post, resetIdPending gives
                        // the face a new id and the cycle repeats.
                        if (facesCount[idFace] == null) {
                            facesCount[idFace] = 0
                            Log.d(tag, "run: facesCount.put(idFace, 0);")
                        } else {
                            val count = facesCount[idFace]!! + 1
                            Log.d(tag, "run: count : $count")
                            if (count <= 3) {
                                facesCount[idFace] = count
                                Log.d(tag, "run: count <= 3 : $count")
                            }
                            if (count == 3) {
                                Log.d(tag, "run: post : $count facesCount.size : ${facesCount.size}")
                                lastPostTime = System.currentTimeMillis()
                                runOnUiThread(FaceCaptureTask(this@FaceDetectActivity, tB, 0))
                            } else if (System.currentTimeMillis() - lastPostTime > 500 && count > 3) {
                                resetIdPending = true
                                Log.d(tag, "else if : $count Id : $currentId")
                            }
                        }
                    }
                }
            }

            Log.d(tag, "callBackBitmap bitmap.byteCount : ${tB.width} : ${tB.height}")
        }
    }

    companion object {
        const val defaultValue = 0
        private const val EXCESS_NO_FACE_THRESHOLD = 1
        private const val NO_FACE_DETECT_WAITING = 300L
    }

}
