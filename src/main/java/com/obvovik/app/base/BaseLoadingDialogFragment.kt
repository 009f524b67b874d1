/*
 * Dialog-fragment base showing one non-cancelable LoadingDialog across nested showLoading and
 * dismissLoading pairs, counted in an AtomicInteger.
 */
package com.obvovik.app.base

import app.ui.BaseDialogFragment
import com.obvovik.app.view.dialog.LoadingDialog
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseLoadingDialogFragment : BaseDialogFragment() {

    private val loading by lazy {
        LoadingDialog(requireContext())
    }

    private val callShowCnt by lazy {
        AtomicInteger(0)
    }

    fun showLoading(show: Boolean) {
        if (callShowCnt.incrementAndGet() > 1) {
            return
        }
        loading.showCancelable(false)
    }

    /**
     * A count of 0 or 1 closes the dialog and resets it to 0, so a dismiss without a matching show
     * still leaves the count at 0.
     */
    fun dismissLoading() {
        if (callShowCnt.get() > 1) {
            callShowCnt.decrementAndGet()
            return
        }
        callShowCnt.set(0)
        loading.dismiss()
    }

}
