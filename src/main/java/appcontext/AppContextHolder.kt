package appcontext

import android.content.Context
import appengine.AppResources

/** The application context, for code that has no context of its own. */
object AppContextHolder {
    val context: Context
        get() = AppResources.getAppContext()
}
