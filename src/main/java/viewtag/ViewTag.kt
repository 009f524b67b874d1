package viewtag

import android.view.View
import ui.ViewUtils

/** Attaches the shown item to this view (its tag), for shared click handlers to read back. */
fun View.bindItem(item: Any?) {
    ViewUtils.bindItem(this, item)
}
