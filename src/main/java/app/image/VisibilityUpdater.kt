/*
 * Keeps a view's visibility in step with an ObservableBoolean, showing the view or setting it to
 * GONE on each change notification.
 */
package app.image

import android.view.View
import androidx.databinding.ObservableBoolean

class VisibilityUpdater(
    private val view: View,
    private val visible: ObservableBoolean,
) : androidx.databinding.Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
        // sender and propertyId are ignored, and the current value of visible is read instead.
        view.visibility = if (visible.get()) View.VISIBLE else View.GONE
    }
}
