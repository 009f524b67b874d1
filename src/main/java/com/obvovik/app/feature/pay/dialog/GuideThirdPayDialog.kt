package com.obvovik.app.feature.pay.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.ui.BaseDialogFragment

/**
 * Recommends the third-party checkout (with its discount) before paying. The positive choice
 * opens the third-party pay page, the other one the choice of checkout methods; the caller
 * decides what each does through [listener].
 */
class GuideThirdPayDialog : BaseDialogFragment() {

    interface Listener {
        fun showHowToCheckOut()
        fun openThirdPay()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage("Pay with our partner checkout and get a discount.")
            .setPositiveButton("Pay now") { _, _ -> listener?.openThirdPay() }
            .setNegativeButton("Other ways") { _, _ -> listener?.showHowToCheckOut() }
            .create()
    }
}
