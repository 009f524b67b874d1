/*
 * Decodes a base64 data URI into an image, saves it to the gallery on an IO thread, and can then
 * open the saved location. On Android Q and later, run saves at once. Below Q it needs read and
 * write external storage permission, and if either is missing it requests both with request code 1
 * instead of saving. The activity is held weakly, and each step stops quietly once it has been
 * collected.
 */
package app.media2

import activitycompat.ActivityPermissions
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat as ContextPermissions
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import thread.pool.ThreadPools
import appengine.ToastUtil

/**
 * base64转图片存储到文件
 */
class Base64ImageSaveTask(
    private val dataUri: String,
    activity: FragmentActivity,
    private val notifyUser: Boolean
) : Runnable {
    /**
     * A weak reference, so a pending save does not keep the activity alive.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference<FragmentActivity>(activity)
    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThreadPools.executeIo { saveImage(dataUri) }
        } else {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // `?: return` ends run early if the activity is gone.
            if (ContextPermissions.checkSelfPermission(
                    activityRef.get() ?: return,
                    permissions[0]
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextPermissions.checkSelfPermission(
                    activityRef.get() ?: return,
                    permissions[1]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ThreadPools.executeIo { saveImage(dataUri) }
            } else {
                // Only asks for permission, and this run never saves.
                ActivityPermissions.requestPermissions(activityRef.get() ?: return, permissions, 1)
            }
        }
    }

    private fun saveImage(data: String) {
        try {
            // The payload follows the first comma: "data:image/png;base64,AAAA" splits into the
            // header and "AAAA". With no comma, index 1 throws and is caught below.
            val base64data = data.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // use closes the stream. The return inside it leaves saveImage, and a null result from
            // the gallery save skips the UI step.
            val uri = ByteArrayInputStream(Base64.decode(base64data[1], Base64.DEFAULT)).use { inp ->
                //保存
                val activity = activityRef.get() ?: return
                MediaStoreUtils.saveImageToGallery(inp, activity)
            } ?: return
            // The user callback runs on the UI thread and is skipped if the activity has been
            // collected.
            activityRef.get()?.runOnUiThread {
                if (notifyUser) {
                    onPrepareFinish(uri)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a missing payload or invalid base64, is printed and its message
            // shown as a toast.
            ToastUtil.getInstance().showToast(e.message)
        }
    }


    /**
     * 图片保存后处理
     */
    private fun onPrepareFinish(file: Uri) {
        ImageUtils.goToFolder(activityRef.get(), file)
    }
}
