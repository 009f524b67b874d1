/*
 * Bottom-sheet base with an overridable lazy LoadingDialog and counter; the dialog uses
 * requireContext, so first access must follow attachment.
 */
package com.obvovik.app.base

import app.ui.BaseBottomSheetDialog
import com.obvovik.app.view.dialog.LoadingDialog
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseLoadingBottomSheetDialogFragment : BaseBottomSheetDialog() {

    open val loading by lazy {
        LoadingDialog(requireContext())
    }

    open val callShowCnt by lazy {
        AtomicInteger(0)
    }

}
