/*
 * A do-nothing mask AnimPlugin for an AnimationPlayer: it logs once when the render is created,
 * prepare always returns 0, touches are never consumed, and destroy, render, release and reset do
 * nothing.
 */
package app.anim.mask

import android.view.MotionEvent
import animation.AnimationPlayer
import animation.Task2
import config.GlobalConfig
import plugins.AnimPlugin

class MaskAnimPlugin(val player: AnimationPlayer) : AnimPlugin {
    override fun onDestroy() {
        // Nothing
    }

    override fun onRenderCreate() {
        (GlobalConfig.logger)?.i("AnimPlayer.MaskAnimPlugin", "mask render init")
    }

    override fun prepare(task: Task2?): Int {
        return 0
    }

    override fun onRender(gl: Int) {
        // Nothing
    }

    override fun onRelease() {
        // Nothing
    }

    override fun onReset() {
        // Nothing
    }

    override fun onTouch(ev: MotionEvent): Boolean {
        return false
    }
}
