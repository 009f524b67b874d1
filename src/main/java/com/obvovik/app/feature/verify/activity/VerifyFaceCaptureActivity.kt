package com.obvovik.app.feature.verify.activity

import android.net.Uri
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.ActivityVerifyFaceCaptureBinding
import app.verify.PhotoCaptureCallback
import app.ui.BaseActivity
import camera.Logger2
import com.obvovik.app.event.verify.VerifyFaceConfirmEvent
import java.io.File

/**
 * Takes the face photo of the verification: the front camera's preview with a capture button;
 * after a capture the photo is shown with retake and confirm. Confirm posts VerifyFaceConfirmEvent
 * with the photo's file Uri and closes the page. The camera permission is asked by the opener.
 */
class VerifyFaceCaptureActivity : BaseActivity() {

    val tag = "VerifyFaceCapture"

    /** The last captured photo, or null before a capture and after a retake. */
    var photoUri: Uri? = null

    private lateinit var binding: ActivityVerifyFaceCaptureBinding
    private val imageCapture = ImageCapture.Builder().build()

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        binding = ActivityVerifyFaceCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showPreview()
        binding.captureButton.setOnClickListener { capture() }
        binding.revertButton.setOnClickListener {
            photoUri?.path?.let { File(it).delete() }
            photoUri = null
            showPreview()
        }
        binding.confirmButton.setOnClickListener {
            val uri = photoUri ?: return@setOnClickListener
            VerifyFaceConfirmEvent(uri.toString()).post()
            finish()
        }
        startCamera()
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            try {
                val provider = future.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                Logger2.errorThrowable(tag, "camera start failed", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun capture() {
        val file = File(cacheDir, "face_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), PhotoCaptureCallback(this, file))
    }

    private fun showPreview() {
        binding.captureGroup.isVisible = true
        binding.capturedGroup.isVisible = false
    }

    fun showCaptured() {
        binding.capturedImage.setImageURI(photoUri)
        binding.captureGroup.isVisible = false
        binding.capturedGroup.isVisible = true
    }
}
