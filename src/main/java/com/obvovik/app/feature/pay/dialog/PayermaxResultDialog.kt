package com.obvovik.app.feature.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.DialogPayermaxResultBinding
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.amo.R

/**
 * Result of an order paid outside the app (PayerMax in the browser), shown on the current page once
 * the order's completion arrives: whether it succeeded, with the order id. Continue closes it.
 */
class PayermaxResultDialog : BaseDialogFragment() {

    private lateinit var binding: DialogPayermaxResultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPayermaxResultBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.titleText.setText(
            if (args.getBoolean("success")) R.string.pay_result_success else R.string.pay_result_failed
        )
        binding.contentText.text = args.getString("orderId").orEmpty()
        binding.continueText.setText(android.R.string.ok)
        binding.continueText.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    companion object {
        /**
         * Shows the result on the current activity once it is resumed; nothing happens without one.
         * type and fromScene travel with the dialog's arguments.
         */
        @JvmStatic
        fun show(success: Boolean, orderId: String, type: String, fromScene: String) {
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                PayermaxResultDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean("success", success)
                        putString("orderId", orderId)
                        putString("type", type)
                        putString("fromScene", fromScene)
                    }
                }.show(activity.supportFragmentManager, PayermaxResultDialog::class.simpleName)
            }
        }
    }
}
