/*
 * Holds one app-wide object that turns foreground and background switches, network changes and
 * async start-up into state refreshes. Each refresh submits a DispatchRunnable with code 28 to a
 * single-thread executor, so refreshes run one at a time in the order they were submitted. Going
 * to the foreground sets the message handler's ringtone threshold to the current server time.
 * Going to the background queues a refresh first and then raises the threshold to Long.MAX_VALUE.
 */
package com.obvovik.app.data

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import com.srain.cube.util.NetworkStatusManager
import com.obvovik.base.model.User
import app.chat.im.MessageEventHandler
import app.activity.tracker.AppForegroundState
import logging.Logger
import servertime.ServerTimeManager
import component.AsyncComponent
import app.task.DispatchRunnable
import tracking.FirebaseTracker
import userdata.UserData
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppStateData : AppForegroundState.CallLifecycleCallback, NetworkStatusManager.b_2, AsyncComponent {

    /**
     * Volatile because network callbacks read this flag while other threads may set it. It is
     * never cleared here.
     */
    @Volatile
    var needSync: Boolean = false
    /**
     * Zero core threads, at most one worker and an unbounded queue. Tasks never overlap and are
     * never rejected, and the worker ends as soon as it is idle.
     */
    private val executor = ThreadPoolExecutor(
        0,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue()
    )

    /**
     * Registration happens in the constructor, so the first access to instance subscribes this
     * object to both sources.
     */
    init {
        val foregroundState = AppForegroundState.instance
        foregroundState.addLifecycleListener(this)
        NetworkStatusManager.i
            .addOnNetworkChangeListener(this)
    }

    override fun b(intent: Intent) {
        val networkInfo = NetworkStatusManager.i.d
        // A network change refreshes only when the current info reports connected and needSync is
        // true.
        if (networkInfo != null && networkInfo.isConnected && needSync) {
            refreshState()
        }
    }

    fun syncUserGender() {
        if (UserData.instance.isLoggedIn()) {
            val tracker = AnalyticsTracker.getInstance()
            val user: User = UserData.instance.user
            var gender = ""
            // Any other sex value, including null, sends an empty gender string.
            when (user.getSex()) {
                "MAN" -> gender = "boy"
                "WOMAN" -> gender = "girl"
            }

            val delegate = tracker.delegate as FirebaseTracker
            Logger.info("DataTrack", "setUserProperty2() property=%s, value=%s", "custom_gender", gender)
            delegate.firebaseAnalytics.setUserProperty("custom_gender", gender)
            refreshState()
        }
    }

    override fun onForeground() {
        MessageEventHandler.instance.setRingtoneTimestampThreshold(
            ServerTimeManager.getInstance().now().time
        )
        refreshState()
    }

    override fun onBackground() {
        refreshState()
        MessageEventHandler.instance.setRingtoneTimestampThreshold(
            Long.MAX_VALUE
        )
    }

    override fun initAsync(context: Context) {
        syncUserGender()
    }

    fun refreshState() {
        executor.submit(DispatchRunnable(this, 28))
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still creates and
         * registers only one instance.
         */
        val instance: AppStateData by lazy {
            AppStateData()
        }
    }
}
