/*
 * Keeps a soft reference to the most recently resumed activity and runs one-shot callbacks that
 * are keyed by the callback function itself. White-list callbacks run in onActivityResumed when
 * the activity's class is in their list. Black-list callbacks run in onActivityPostResumed when
 * the class is not in their list. Each callback is removed after it runs. Both maps and
 * currentActivity live in the companion, so every tracker instance shares them.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.SoftReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityPostResumed(activity: Activity) {
        super.onActivityPostResumed(activity)
        if (blackListCallbacks.isNotEmpty()) {
            val iterator = blackListCallbacks.entries.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                // Black-list rule: the callback runs on the first post-resume of any activity
                // whose class is not listed. Removing through the iterator avoids a
                // ConcurrentModificationException on the HashMap.
                if (!value.contains(activity.javaClass)) {
                    key.invoke(activity)
                    iterator.remove()
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // SoftReference lets the activity be collected under memory pressure, so readers must
        // handle get() returning null.
        currentActivity?.clear()
        currentActivity = SoftReference<Activity>(activity)
        if (whiteListCallbacks.isNotEmpty()) {
            val iterator = whiteListCallbacks.entries.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                if (value.contains(activity.javaClass)) {
                    key.invoke(activity)
                    iterator.remove()
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Keys are function objects, so a callback is found only by the same lambda instance.
         */
        private val whiteListCallbacks =
            HashMap<(activity: Activity) -> Unit, MutableList<Class<out Activity>>>()
        private val blackListCallbacks =
            HashMap<(activity: Activity) -> Unit, MutableList<Class<out Activity>>>()
        var currentActivity: SoftReference<Activity>? = null
    }
}
