/*
 * Holds an Activity through a weak reference, so this object does not keep it alive, and offers a
 * dialog factory that every instance shares.
 */
package app.activityref

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class ActivityWeakRef(activity: Activity) {
    private val activityRef = WeakReference(activity)
    private val fragmentRef: WeakReference<Fragment?> = WeakReference(null)

    companion object {
        // Shared by every instance and null until some code assigns it, so callers must handle the
        // unset case.
        var dialogFactory: ((FragmentActivity, Runnable) -> Unit)? = null
    }
}
