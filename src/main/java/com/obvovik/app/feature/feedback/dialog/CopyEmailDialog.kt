/*
 * Shows a full-screen dimmed dialog with a customer email and a copy button. show() finds the
 * current FragmentActivity through ActivityTracker and launches on that activity's lifecycleScope.
 * It passes the email in through the arguments bundle under the key "email". The dialog reads that
 * value lazily and fills the view binding once its view is created.
 */
package com.obvovik.app.feature.feedback.dialog

import app.activity.tracker.ActivityTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obvovik.amo.R
import databinding.DialogCopyEmailBinding
import app.ui.BaseDialogFragment
import listeners.CopyEmailClickListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CopyEmailDialog : BaseDialogFragment() {
    /**
     * Falls back to an empty string when there are no arguments or the "email" key is absent.
     */
    private val email: String by lazy {
        arguments?.getString("email") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    /**
     * The binding is inflated lazily on first access, so onCreateView and the view-created
     * callback share one instance.
     */
    val viewBinding: DialogCopyEmailBinding by lazy {
        DialogCopyEmailBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        viewBinding.emailText.text = "Customer email:\n$email"
        viewBinding.copyButton.setOnClickListener(CopyEmailClickListener(this, 12))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    companion object {
        /**
         * Does nothing when there is no current activity or when that activity is not a
         * FragmentActivity.
         */
        fun show(email: String) {
            (ActivityTracker.currentActivity?.get() as? FragmentActivity)?.apply {
                lifecycleScope.launch {
                    CopyEmailDialog().apply {
                        arguments = Bundle().apply {
                            putString("email", email)
                        }
                    }
                        .show(supportFragmentManager, CopyEmailDialog::class.simpleName)
                }
            }
        }
    }
}
