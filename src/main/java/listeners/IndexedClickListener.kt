package listeners

import android.app.Activity
import android.view.View
import com.obvovik.app.router.Router

/** A click listener whose index says what it does (17: the notifications guide opens the system's notification settings). */
class IndexedClickListener(val activity: Activity, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            17 -> Router.getInstance().openNotificationSettings()
        }
    }
}
