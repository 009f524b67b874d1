package com.obvovik.app.feature.chat.activity

import android.content.Context
import app.task.DispatchRunnable
import com.obvovik.app.event.login.QuickLoginFailEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * Listens for failed quick logins started with [requestTag] and shows the "quick login failed"
 * toast (through DispatchRunnable) when the event asks for one.
 */
class QuickLoginHandler(context: Context?, private val requestTag: Any?) : SimpleEventHandler() {

    private val contextRef = WeakReference(context)

    /** Null once the page that owns this handler is gone. */
    fun getContext(): Context? = contextRef.get()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: QuickLoginFailEvent) {
        if (requestTag != null && event.requestTag !== requestTag) {
            return
        }
        if (event.showToast) {
            DispatchRunnable(this, Int.MAX_VALUE).run()
        }
    }
}
