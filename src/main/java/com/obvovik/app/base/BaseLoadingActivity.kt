/*
 * Activity base that owns one LoadingDialog, built on first use and opened or closed through a
 * call counter.
 */
package com.obvovik.app.base

import app.ui.ToolbarActivity
import com.obvovik.app.view.dialog.LoadingDialog
import java.util.concurrent.atomic.AtomicInteger

/**
 * 加载框按调用次数计数：只有第一次 showLoading 才显示，最后一次 dismissLoading 才关闭
 */
abstract class BaseLoadingActivity : ToolbarActivity() {

    private val loading by lazy {
        LoadingDialog(this)
    }

    private val callShowCnt by lazy {
        AtomicInteger(0)
    }

    open fun showLoading(show: Boolean = true) {
        if (callShowCnt.incrementAndGet() > 1) {
            return
        }
        // Only the call that moves the count from 0 to 1 reaches here, so the show argument of
        // later nested calls is ignored.
        loading.showCancelable(show)
    }

    /**
     * Example: three showLoading calls leave the count at 3, and dismissals take it to 2, then 1,
     * then reset it to 0 and close the dialog.
     */
    open fun dismissLoading() {
        if (callShowCnt.get() > 1) {
            callShowCnt.decrementAndGet()
            return
        }
        forceDismissLoading()
    }

    open fun forceDismissLoading() {
        callShowCnt.set(0)
        loading.dismiss()
    }

    val loadingDialog: LoadingDialog get() = loading

}
