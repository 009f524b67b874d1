package nc

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView

/** Inflates item layouts into a parent, as the list adapters do. */
object FileHelper {
    fun inflate(parent: ViewGroup, layoutId: Int): View = parent.getItemView(layoutId)
}
