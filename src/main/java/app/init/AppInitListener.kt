/*
 * Implements InitListener with empty start and finish callbacks, so this listener adds no work at
 * either step.
 */
package app.init

import android.content.Context
import userdata.InitListener

class AppInitListener : InitListener {
    override fun onStart(context: Context) {
    }

    override fun onFinish(context: Context) {
    }
}
