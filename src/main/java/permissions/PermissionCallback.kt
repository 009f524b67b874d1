package permissions

import android.app.Activity
import com.obvovik.permission.OnRequestPermissionListener

/** Runs onGranted once every asked permission is granted; a denial does nothing. */
class PermissionCallback(
    private val onGranted: () -> Unit,
    val activity: Activity,
    val showSettings: Boolean,
) : OnRequestPermissionListener {
    override fun onPermissionGranted(permissions: List<String>, isGrantedAll: Boolean) {
        if (isGrantedAll) {
            onGranted()
        }
    }

    override fun onPermissionDenied(deniedPermissions: List<String>, hasForeverDenied: Boolean) {
    }
}
