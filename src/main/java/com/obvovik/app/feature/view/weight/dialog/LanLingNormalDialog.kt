/*
 * Shows a modal dialog with a title, optional subtitle, link-formatted body, up to two action
 * buttons and a close button, all driven by fragment arguments. The companion show() builds those
 * arguments, attaches the listener, marks the fragment cancelable and adds it under TAG. In
 * onViewCreatedSafelyAfterAppFinishInit, the fragment's cancelable flag decides whether the close
 * button is shown, and each button's text decides whether that button is shown. Every button
 * notifies the listener and then dismisses the dialog; a cancel also reports onCloseClick.
 */
package com.obvovik.app.feature.view.weight.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.NormalDialogBinding
import com.obvovik.amo.R
import app.ui.BaseDialogFragment
import uu.setClickListener
import app.utils.HtmlTextUtils

class LanLingNormalDialog : BaseDialogFragment() {

    var listener: ButtonListener? = null

    val binding: NormalDialogBinding by lazy {
        NormalDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("key_dialog_title") ?: ""
        val subtitle = arguments?.getString("key_dialog_subtitle") ?: ""
        val content = arguments?.getString("key_dialog_content") ?: ""
        val positiveText = arguments?.getString("key_dialog_positive_text")
        val negativeText = arguments?.getString("key_dialog_negative_text")
        val gravity = arguments?.getInt("key_dialog_content_gravity") ?: Gravity.CENTER

        // The close button is shown only when the dialog was made cancelable
        binding.close.visibility = if (isCancelable) View.VISIBLE else View.GONE
        dialog?.setCancelable(false)

        binding.title.text = title
        HtmlTextUtils.setTextOrHide(binding.subtitle, subtitle)


        // The body always goes through the link-text path, with no two-line highlight.
        HtmlTextUtils.setLinkText(binding.content, content, R.color.common_link)
        binding.content.gravity = gravity

        // The secondary button carries the positive label and the primary button the negative one.
        binding.secondaryButton.text = positiveText
        binding.primaryButton.text = negativeText

        // A button with null or empty text is hidden; for example show(manager, "Tip", "Body",
        // "OK", null, l) leaves only the secondary button visible.
        binding.secondaryButton.visibility = if (!positiveText.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.primaryButton.visibility = if (!negativeText.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.primaryButton.setClickListener {
            listener?.onNegativeClick()
            dismiss()
        }
        binding.secondaryButton.setClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
        binding.close.setClickListener {
            listener?.onCloseClick()
            dismiss()
        }
    }

    /**
     * The dialog is dismissed before onCloseClick is called, so a cancel reports the same callback
     * as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        this.dismissAllowingStateLoss()
        listener?.onCloseClick()
    }

    fun setOnCheckedChangeListener(listener: ButtonListener?) {
        this.listener = listener
    }


    interface ButtonListener {
        fun onPositiveClick()
        fun onCloseClick()
        fun onNegativeClick()
    }

    companion object {
        val TAG = LanLingNormalDialog::class.java.simpleName

        /**
         * No subtitle is put into the bundle, so the dialog reads an empty subtitle.
         */
        fun show(
            manager: FragmentManager,
            title: String?,
            content: String?,
            positiveText: String?,
            negativeText: String?,
            listener: ButtonListener?
        ) {
            Bundle().apply {
                putString("key_dialog_title", title)
                putString("key_dialog_content", content)
                putString("key_dialog_positive_text", positiveText)
                putString("key_dialog_negative_text", negativeText)
                putInt("key_dialog_content_gravity", Gravity.CENTER)
            }.let {
                LanLingNormalDialog().apply {
                    arguments = it
                    setOnCheckedChangeListener(listener)
                    // Set before show() so that the close button is visible when the view is
                    // filled.
                    isCancelable = true
                }
            }.show(manager, TAG)
        }
    }
}
