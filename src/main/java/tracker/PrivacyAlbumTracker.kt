/*
 * Logs a private-album button tap as an all_btn_click event, with page as from_scenes and button
 * as btn_type.
 */
package tracker

import analytics.AnalyticsTracker
import android.os.Bundle

/** Analytics of the private album's buttons. */
object PrivacyAlbumTracker {
    fun trackClick(page: String, button: String) {
        AnalyticsTracker.getInstance().logEvent("all_btn_click", Bundle().apply {
            putString("from_scenes", page)
            putString("btn_type", button)
        })
    }
}
