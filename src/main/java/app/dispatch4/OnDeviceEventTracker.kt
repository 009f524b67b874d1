/*
 * Decides whether app events can go through on-device processing. Processing is allowed only when
 * neither this object nor the remote service wrapper is disabled in CrashGuard, the SDK's
 * limit-event flag is off, the app isn't restricted, and the wrapper reports its service as
 * available. Any error along the way is reported to CrashGuard and counts as not enabled.
 */
package app.dispatch4

import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import fc.AppInfoUtils
import util.ComparisonUtils
import kc.CrashGuard

object OnDeviceEventTracker {

    /**
     * The set is built once, when the object is first used.
     */
    @JvmField
    val trackedEventNames: Set<String> =
        ComparisonUtils.toSet(arrayOf("fb_mobile_purchase", "StartTrial", "Subscribe"))

    @JvmStatic
    fun isOnDeviceEnabled(): Boolean {
        if (CrashGuard.isDisabled(OnDeviceEventTracker::class.java)) {
            return false
        }
        return try {
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) &&
                !AppInfoUtils.isRestricted()
            ) {
                val remoteServiceWrapper = RemoteServiceWrapper
                // Starts out false, so a disabled wrapper or an error from the check also counts
                // as unavailable.
                var serviceAvailable = false
                if (!CrashGuard.isDisabled(RemoteServiceWrapper::class.java)) {
                    try {
                        // The service lookup is done once and cached on the wrapper; a false
                        // result is cached as well, so a missing service is not looked up again.
                        serviceAvailable = remoteServiceWrapper.isServiceAvailable()
                    } catch (e: Throwable) {
                        CrashGuard.handleError(e, RemoteServiceWrapper::class.java)
                    }
                }
                if (serviceAvailable) {
                    return true
                }
            }
            // This is also reached when event limiting is on or the app is restricted.
            false
        } catch (e: Throwable) {
            CrashGuard.handleError(e, OnDeviceEventTracker::class.java)
            false
        }

    }
}
