package listener

import android.view.View

/** A click listener that does nothing, for views that must consume clicks without acting. */
object NoopClickListener : View.OnClickListener {
    val instance: NoopClickListener
        get() = this

    override fun onClick(v: View?) {
    }
}
