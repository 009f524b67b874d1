package com.obvovik.app.feature.developer.upgrade

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import appengine.BackendFactory
import com.obvovik.app.data.AppConfig2

/**
 * Compares the installed version code with the "upgrade" block of the global app config
 * ({"versionCode", "force", "message", "url"}). When a newer version is published, the current
 * activity shows a dialog whose button opens the given url, or the app's store page.
 * Without that block, or on the newest version, nothing is shown.
 */
object UpgradeChecker {

    @JvmStatic
    fun checkAppUpdate() {
        val activity = BackendFactory.getInstance().fragment ?: return
        val upgrade = AppConfig2.getInstance().config?.data?.optJson("upgrade") ?: return
        val latest = upgrade.optLong("versionCode")
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        @Suppress("DEPRECATION")
        val installed = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        if (latest <= installed || activity.isFinishing) {
            return
        }
        val force = upgrade.optBoolean("force")
        val url = upgrade.optString("url").ifEmpty { "market://details?id=" + activity.packageName }
        val builder = AlertDialog.Builder(activity)
            .setMessage(upgrade.optString("message").ifEmpty { "A new version is available." })
            .setCancelable(!force)
            .setPositiveButton("Update") { _, _ ->
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        if (!force) {
            builder.setNegativeButton(android.R.string.cancel, null)
        }
        builder.show()
    }
}
