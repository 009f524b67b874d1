/*
 * Reports whether device location is switched on. API 28 and above asks LocationManager; older
 * versions read the secure LOCATION_MODE setting and treat any value other than LOCATION_MODE_OFF
 * as on.
 */
package app.utils

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import appengine.AppResources

object LocationUtils {

  fun isLocationEnabled(): Boolean {
    return if (Build.VERSION.SDK_INT >= 28) {
      val locationManager = AppResources.getAppContext().getSystemService(Context.LOCATION_SERVICE)?.let {
        it as? LocationManager
      } ?: return false
      locationManager.isLocationEnabled
    } else {
      try {
        Settings.Secure.getInt(
          AppResources.getAppContext().contentResolver,
          Settings.Secure.LOCATION_MODE
        ) != Settings.Secure.LOCATION_MODE_OFF
      } catch (e: Throwable) {
        e.printStackTrace()
        false
      }
    }
  }
}
