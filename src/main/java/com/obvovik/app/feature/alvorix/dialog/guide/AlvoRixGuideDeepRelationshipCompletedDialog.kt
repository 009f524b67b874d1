/*
 * A dialog with no arguments and no data source; it only shows its layout, and OK closes it. It
 * cannot be dismissed by back press or an outside tap. show is an instance method, so the caller
 * creates the dialog and passes the activity to host it.
 */
package com.obvovik.app.feature.alvorix.dialog.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.DialogAlvoRixGuideDeepRelationshipCompletedBinding
import app.ui.BaseDialogFragment
import com.obvovik.amo.R

/**
 * Last step of the new-girl chat guide: the deep relationship was reached. OK closes it.
 */
class AlvoRixGuideDeepRelationshipCompletedDialog : BaseDialogFragment() {

    private val viewBinding by lazy {
        DialogAlvoRixGuideDeepRelationshipCompletedBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        viewBinding.tvOk.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Overloads DialogFragment.show with a host activity; the call is skipped while the activity
     * is finishing or after its state is saved.
     */
    fun show(activity: FragmentActivity) {
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return
        }
        // Uses the class name as the fragment tag.
        show(activity.supportFragmentManager, AlvoRixGuideDeepRelationshipCompletedDialog::class.simpleName)
    }
}
