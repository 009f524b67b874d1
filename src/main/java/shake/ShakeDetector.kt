/*
 * Turns each sensor event's x, y and z readings into a total acceleration in g and calls onShake
 * on the registered listener when it exceeds 2.3 g. Every entry point first returns if CrashGuard
 * reports this instance disabled. onSensorChanged and setOnShakeListener pass any throwable to
 * CrashGuard.handleException.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import crashguard.CrashGuard
import trigger.ShakeTrigger
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    private var listener: OnShakeListener? = null
    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isDisabled(this)) return
        try {
            // The listener is cast to ShakeTrigger; any other OnShakeListener throws, and the
            // catch hands that to CrashGuard.
            if (listener != null) {
                // The first three values are read as x, y and z, so each event needs at least
                // three.
                val sensorX = event.values[0]
                val sensorY = event.values[1]
                val sensorZ = event.values[2]
                val gX = (sensorX / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (sensorY / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (sensorZ / SensorManager.GRAVITY_EARTH).toDouble()
                // Example: a reading of 0, 0 and 24.5 m/s² gives about 2.5 g and fires, while a
                // device at rest gives about 1 g.
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
                // a total acceleration above 2.3 g counts as a shake
                if (gForce > 2.3) {
                    (listener as ShakeTrigger).onShake()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleException(t, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isDisabled(this)) return
    }

    /**
     * Declares no methods, so delivery relies on the cast to ShakeTrigger.
     */
    interface OnShakeListener

    /**
     * Passing null stops notifications, because onSensorChanged does nothing while listener is
     * null.
     */
    fun setOnShakeListener(listener: OnShakeListener?) {
        if (CrashGuard.isDisabled(this)) return
        try {
            this.listener = listener
        } catch (t: Throwable) {
            CrashGuard.handleException(t, this)
        }
    }
}
