/*
 * Shows a modal dialog built from the fragment arguments: a title, an optional subtitle, a body,
 * two button labels and a body gravity. The lazily inflated binding is returned from onCreateView
 * and filled in onViewCreatedSafelyAfterAppFinishInit. An extra boolean argument can hide the left
 * button. Each button notifies the optional ButtonListener and then dismisses the dialog.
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
import app.util3.makeGone
import app.ui.BaseDialogFragment
import uu.setClickListener
import app.utils.HtmlTextUtils

class ConfirmDialog : BaseDialogFragment() {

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
    ): View? {
        return binding.root
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("key_dialog_title") ?: ""
        val subtitle = arguments?.getString("key_dialog_subtitle") ?: ""
        val content = arguments?.getString("key_dialog_content") ?: ""
        val positiveText = arguments?.getString("key_dialog_positive_text")
        val negativeText = arguments?.getString("key_dialog_negative_text")
        // getBoolean returns false when the key is absent, and the value is null only when
        // arguments is null; the == true check below treats both cases as showing both buttons.
        val onlyShowConfirm = arguments?.getBoolean("key_dialog_only_show_confirm")
        // The CENTER fallback applies only when arguments is null; a bundle without the key yields
        // 0.
        val gravity = arguments?.getInt("key_dialog_content_gravity") ?: Gravity.CENTER

        dialog?.setCancelable(false)

        binding.titleText.text = title
        HtmlTextUtils.setTextOrHide(binding.subtitleText, subtitle)

        // Exactly two lines, such as "Saved\n3 items", get the second line coloured; any other
        // count, including empty content, is rendered as link text.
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

        binding.btLeft.setClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
        binding.btRight.setClickListener {
            listener?.onNegativeClick()
            dismiss()
        }

        // Only the right button then remains, and its handler calls onNegativeClick, so in
        // confirm-only mode the confirmation reaches the listener through onNegativeClick.
        if (onlyShowConfirm == true) {
            binding.btLeft.makeGone()
        }
    }

    /**
     * Runs when the Dialog is cancelled; dismissAllowingStateLoss does not throw if the host state
     * has already been saved.
     */
    override fun onCancel(dialog: DialogInterface) {
        this.dismissAllowingStateLoss()
    }

    /**
     * Only stores the callback; it is not placed in the arguments bundle.
     */
    fun setOnCheckedChangeListener(listener: ButtonListener?) {
        this.listener = listener
    }

    interface ButtonListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    companion object {
        val TAG = ConfirmDialog::class.java.simpleName
    }
}
