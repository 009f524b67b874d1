package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks whether any activity of the app is started, and tells the registered listeners when the
 * app comes to the foreground (first activity started) or goes to the background (last one
 * stopped). Also keeps the most recently resumed activity.
 */
object AppForegroundState : Application.ActivityLifecycleCallbacks {
  /**
   * Notified on foreground and background changes. A listener registered while a call waits
   * gets processPendingCall() when the app comes back to the foreground.
   */
  interface CallLifecycleCallback {
    fun onForeground() {
      processPendingCall()
    }

    fun onBackground() {}

    fun processPendingCall() {}
  }

  @JvmField
  val instance: AppForegroundState = this

  private val listeners = CopyOnWriteArrayList<CallLifecycleCallback>()
  private var startedCount = 0
  @Volatile
  private var resumedActivity: WeakReference<Activity>? = null

  fun getInstance(): AppForegroundState = this

  @Synchronized
  fun isForeground(): Boolean = startedCount > 0

  fun isInForeground(): Boolean = isForeground()

  fun currentActivity(): Activity? = resumedActivity?.get()

  /**
   * Adding a listener that is already registered does nothing.
   */
  fun addLifecycleListener(listener: CallLifecycleCallback) {
    listeners.addIfAbsent(listener)
  }

  fun removeLifecycleListener(listener: CallLifecycleCallback) {
    listeners.remove(listener)
  }

  override fun onActivityStarted(activity: Activity) {
    val cameToForeground = synchronized(this) { ++startedCount == 1 }
    if (cameToForeground) {
      for (listener in listeners) {
        listener.onForeground()
      }
    }
  }

  override fun onActivityStopped(activity: Activity) {
    val wentToBackground = synchronized(this) {
      if (startedCount > 0) --startedCount == 0 else false
    }
    if (wentToBackground) {
      for (listener in listeners) {
        listener.onBackground()
      }
    }
  }

  override fun onActivityResumed(activity: Activity) {
    resumedActivity = WeakReference(activity)
  }

  override fun onActivityDestroyed(activity: Activity) {
    if (resumedActivity?.get() === activity) {
      resumedActivity = null
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
