/*
 * Fragment base giving subclasses a lazy LoadingDialog and call counter; the dialog uses
 * requireContext, so first access must follow attachment.
 */
package com.obvovik.app.base

import app.fragment.LifecycleLoggingFragment as BaseFragment
import com.obvovik.app.view.dialog.LoadingDialog
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseLoadingFragment : BaseFragment() {

    protected val loading by lazy {
        LoadingDialog(requireContext())
    }

    protected val callShowCnt by lazy {
        AtomicInteger(0)
    }

}
