package xi

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/** Tag of the game center panel when it is shown over a screen. */
private const val GAME_CENTER_TAG = "game_center"

/**
 * Gives an open game center panel the back press: a visible panel is closed and true is returned;
 * without one, false.
 */
fun gameCenterHandleBackPressed(activity: Activity): Boolean {
    val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return false
    val panel = manager.findFragmentByTag(GAME_CENTER_TAG) ?: return false
    if (!panel.isAdded || !panel.isVisible || manager.isStateSaved) return false
    manager.beginTransaction().remove(panel).commitAllowingStateLoss()
    return true
}
