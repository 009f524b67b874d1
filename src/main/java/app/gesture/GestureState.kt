/*
 * Holds the latest gesture snapshot. Outside code reads its properties but can replace them only
 * through the one synchronized update.
 */
package app.gesture

import android.graphics.PointF

class GestureState {

    var mode: Int = 0; private set

    /**
     * The same PointF instance lasts for the object's whole life, and update copies into it, so a
     * reference read earlier sees later values.
     */
    var position: PointF = PointF(0f, 0f); private set

    var pressure: Float = 0f; private set

    var scale: Float = 0.4f; private set // 缩放

    var rotation: Float = 0f; private set // 旋转

    var timestamp: Long = System.currentTimeMillis(); private set

    // 更新 手势
    @Synchronized
    fun update(mode: Int, position: PointF?, pressure: Float, scale: Float, rotation: Float, timestamp: Long) {
        this.mode = mode
        // A null position throws here after mode has already been written, which leaves the
        // snapshot half updated.
        this.position.set(position!!)
        this.pressure = pressure
        this.scale = scale
        this.rotation = rotation
        this.timestamp = timestamp
    }
}
