/*
 * Confirmation dialog created through the companion show function. show packs the title, the
 * content and the button text resource ids into the arguments, and hands the three callbacks to
 * the new instance. Once the view is ready, the arguments are read back, the created callback
 * runs, and the text and buttons are filled in. A resource id of 0 means no button, and pressing
 * any button runs its callback and then dismisses the dialog.
 */
package com.obvovik.app.feature.view.weight.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import click.setOnClick
import com.obvovik.amo.R
import app.binding.DialogAmoConfirmNewBinding
import app.utils.HtmlTextUtils
import app.ui.BaseDialogFragment

class AmoConfirmNewDialog : BaseDialogFragment() {

    private val viewBinding by lazy { DialogAmoConfirmNewBinding.inflate(layoutInflater, container, false) }

    companion object {
        val TAG = AmoConfirmNewDialog::class.java.simpleName

        private const val KEY_DIALOG_TITLE = "key_dialog_title"
        private const val KEY_DIALOG_CONTENT = "key_dialog_content"
        private const val KEY_DIALOG_CONFIRM_RES_ID = "key_dialog_confirm_res_id"
        private const val KEY_DIALOG_CANCEL_RES_ID = "key_dialog_cancel_res_id"

        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            content: String,
            confirmResId: Int = 0,
            cancelResId: Int = 0,
            onConfirmClicked: () -> Unit = {},
            onCancelClicked: () -> Unit = {},
            onDialogCreated: () -> Unit = {}
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_DIALOG_TITLE, title)
            bundle.putString(KEY_DIALOG_CONTENT, content)
            bundle.putInt(KEY_DIALOG_CONFIRM_RES_ID, confirmResId)
            bundle.putInt(KEY_DIALOG_CANCEL_RES_ID, cancelResId)
            val dialog = AmoConfirmNewDialog()
            dialog.arguments = bundle
            // The callbacks live only in fields and not in the bundle, so an instance recreated
            // from saved state falls back to the empty lambdas.
            dialog.confirmClickedListener = onConfirmClicked
            dialog.cancelClickedListener = onCancelClicked
            dialog.dialogCreatedListener = onDialogCreated
            dialog.isCancelable = true
            dialog.show(fragmentManager, TAG)
        }
    }

    var confirmClickedListener: () -> Unit = {}
    var cancelClickedListener: () -> Unit = {}
    var dialogCreatedListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, for the style and the no-title
        // flag to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {

        // Missing arguments become an empty string or 0, and 0 counts as no button.
        val dialogTitle = arguments?.getString(KEY_DIALOG_TITLE) ?: ""
        val dialogContent = arguments?.getString(KEY_DIALOG_CONTENT) ?: ""
        val dialogConfirm = arguments?.getInt(KEY_DIALOG_CONFIRM_RES_ID) ?: 0
        val dialogCancel = arguments?.getInt(KEY_DIALOG_CANCEL_RES_ID) ?: 0

        dialogCreatedListener()

        // This call on the Dialog itself overrides isCancelable from show. With a confirm button,
        // back presses and outside taps no longer dismiss the dialog; without one, it stays
        // dismissible.
        dialog?.setCancelable(dialogConfirm <= 0)

        viewBinding.title.text = HtmlTextUtils.fromHtml(dialogTitle)
        viewBinding.content.text = HtmlTextUtils.fromHtml(dialogContent)
        // For example, a confirm id with cancel 0 takes the else branch and shows only
        // tvConfirmSingle. With confirm 0, no button is made visible here.
        if (dialogConfirm > 0 && dialogCancel > 0) {
            viewBinding.tvConfirm.setText(dialogConfirm)
            viewBinding.tvCancel.setText(dialogCancel)
            viewBinding.tvConfirm.visibility = View.VISIBLE
            viewBinding.tvCancel.visibility = View.VISIBLE
        } else if (dialogConfirm > 0) {
            viewBinding.tvConfirmSingle.setText(dialogConfirm)
            viewBinding.tvConfirmSingle.visibility = View.VISIBLE
        }

        viewBinding.tvConfirmSingle.setOnClick {
            confirmClickedListener()
            dismiss()
        }
        viewBinding.tvConfirm.setOnClick {
            confirmClickedListener()
            dismiss()
        }
        viewBinding.tvCancel.setOnClick {
            cancelClickedListener()
            dismiss()
        }
    }
}
