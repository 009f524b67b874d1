package h8

import android.content.Context
import appengine.AppResources

/** The application context, for code that has no context of its own. */
object AppContext {
    val context: Context
        get() = AppResources.getContext()
}
