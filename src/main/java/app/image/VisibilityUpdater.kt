package app.image

import android.view.View
import androidx.databinding.ObservableBoolean

class VisibilityUpdater(
    private val view: View,
    private val visible: ObservableBoolean,
) : androidx.databinding.g_2.a_2() {

    /**
     * False maps to GONE rather than INVISIBLE, so the view takes no layout space.
     */
    override fun a() {
        view.visibility = if (visible.get()) View.VISIBLE else View.GONE
    }
}
