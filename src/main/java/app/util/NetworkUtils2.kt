/*
 * Network helpers. reportNetworkType sorts the active connection into a short label and sends it
 * as "type" in a "device_network_info" analytics event. formatSize turns a byte count into a
 * two-decimal string.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker

object NetworkUtils2 {

    @JvmStatic
    fun reportNetworkType(context: Context) {
        val bundle = Bundle()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkType: String = when {
            // From API 23 on, the active network's capabilities decide the label, and Wi-Fi is
            // checked before cellular. Cellular is split into 4G, 5G or Mobile only when
            // READ_PHONE_STATE is granted; otherwise the label is Unknown.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                when {
                    capabilities == null -> "Unknown"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        if (ContextCompat.checkSelfPermission(
                                context, Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            when (telephonyManager.networkType) {
                                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                                else -> "Mobile"
                            }
                        } else {
                            "Unknown"
                        }
                    }
                    else -> "Unknown"
                }
            }
            else -> {
                // Older releases use NetworkInfo, which only tells Mobile, Wi-Fi or Other and
                // gives no 4G or 5G split.
                val netInfo = connectivityManager.activeNetworkInfo
                when {
                    netInfo == null || !netInfo.isConnected -> "Unknown"
                    netInfo.type == ConnectivityManager.TYPE_MOBILE -> "Mobile"
                    netInfo.type == ConnectivityManager.TYPE_WIFI -> "Wi-Fi"
                    else -> "Other"
                }
            }
        }
        bundle.putString("type", networkType)
        AnalyticsTracker.getInstance().logEvent("device_network_info", bundle)
    }

    /**
     * Divides by 1024 three times, so bytes become GiB. For example, 1610612736 gives 1.5, which
     * prints as "1.50"; no unit is appended.
     */
    fun formatSize(fileS: Long): String {
        var fileSize = fileS.toDouble()
        for (i in 1..3) {
            fileSize /= 1024
        }
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.2f", fileSize)
    }
}
