/*
 * Shows a modal dialog whose title, subtitle, body, button labels and body gravity are all read
 * from the fragment arguments. The lazily inflated binding is returned from onCreateView and
 * filled in onViewCreatedSafelyAfterAppFinishInit, so arguments must be set before the dialog is
 * shown. Each button first notifies the optional ButtonListener and then dismisses the dialog.
 */
package com.obvovik.app.feature.view.weight.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import appengine.AppResources
import binding.AmoNormalDialogBinding
import com.blankj.utilcode.util.SpanUtils
import com.obvovik.amo.R
import app.ui.BaseDialogFragment
import uu.setClickListener
import app.utils.HtmlTextUtils

class AmoNormalDialog : BaseDialogFragment() {

    var listener: ButtonListener? = null

    val binding: AmoNormalDialogBinding by lazy {
        AmoNormalDialogBinding.inflate(layoutInflater, container, false)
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
        // The CENTER fallback applies only when arguments is null; a bundle without this key makes
        // getInt return 0.
        val gravity = arguments?.getInt("key_dialog_content_gravity") ?: Gravity.CENTER

        // Switches off back-press and outside-tap cancelling on the Dialog itself, leaving the two
        // buttons as the way out.
        dialog?.setCancelable(false)

        binding.titleText.text = title
        HtmlTextUtils.setTextOrHide(binding.subtitleText, subtitle)

        // For example "Goal\n60 kg" splits into two parts and takes the highlighted branch, while
        // one line, an empty string or three or more lines go through the link-text path.
        val lineContentList = content.split("\n")
        if (lineContentList.size == 2) {
            // Two-line content: the second line is highlighted in the main color
            SpanUtils.with(binding.content)
                .append(lineContentList[0])
                .append("\n${lineContentList[1]}")
                .setForegroundColor(AppResources.getColor(R.color.main_color))
                .create()
        } else {
            HtmlTextUtils.setLinkText(binding.content, content, R.color.common_link)
        }
        binding.content.gravity = gravity

        binding.btLeft.text = positiveText
        binding.btRight.text = negativeText

        // The left button carries the positive label and fires onPositiveClick; a null listener is
        // skipped and the dialog still closes.
        binding.btLeft.setClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
        binding.btRight.setClickListener {
            listener?.onNegativeClick()
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        this.dismissAllowingStateLoss()
    }

    fun setOnCheckedChangeListener(listener: ButtonListener?) {
        this.listener = listener
    }

    /**
     * Declares no members of its own, so a subclass must still implement both callbacks.
     */
    abstract class AbstractButtonListener : ButtonListener

    interface ButtonListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    companion object {
        val TAG = AmoNormalDialog::class.java.simpleName
    }
}
