/*
 * Plays one short vibration pattern, where -1 means no repeat. The Vibrator is fetched once when
 * the object initialises.
 */
package app.utils

import android.content.Context
import android.os.Vibrator
import appengine.AppManager

object VibratorUtils {
  private val vibrator: Vibrator =
    AppManager.getInstance().context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

  fun vibrate() {
    val vibrationPattern = longArrayOf(8, 8)
    vibrator.vibrate(vibrationPattern, -1)
  }
}
