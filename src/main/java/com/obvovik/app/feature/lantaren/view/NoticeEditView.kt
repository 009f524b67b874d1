/*
 * Provides a notice input field that caps text at 18 characters and blocks the selection and
 * insertion action menus. It posts UpdateLantaRenNoticeTextEvent with the full text on every
 * change. A soft input listener is registered on the host activity's window at construction and
 * unregistered when the view is detached. Text entry flows through MaxLengthFilter first, so
 * events only ever carry text the filter has already trimmed.
 */
package com.obvovik.app.feature.lantaren.view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import appengine.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.netease.nimlib.d.d.h.t_2
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.entity.notice.UpdateLantaRenNoticeTextEvent
import app.util3.AppUtils

/**
 * 公告编辑输入框
 *
 */
class NoticeEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val softInputHelper: t_2

    init {
        // Assigning filters replaces every existing filter, including one set up from XML
        // attributes, so MaxLengthFilter is the only limit.
        filters = arrayOf(MaxLengthFilter())
        softInputHelper = t_2(this, 16)
        AppUtils.findActivity(this)?.window?.run { KeyboardUtils.registerSoftInputChangedListener(this, softInputHelper) }
        customSelectionActionModeCallback = SelectionActionCallback()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The insertion action mode callback exists only from API 23, so on older versions
            // only the selection menu is suppressed.
            customInsertionActionModeCallback = InsertionActionCallback()
        }

        // 监听文本变化
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires for programmatic text changes as well as typing, and sends the whole current
            // text rather than the changed range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 通知更新当前文本
                UpdateLantaRenNoticeTextEvent(text.toString(), false).post()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If no activity is found here, none was found in init either, so no listener is left
        // behind.
        AppUtils.findActivity(this)?.window?.run { KeyboardUtils.unregisterSoftInputChangedListener(this) }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun requestLayout() {
        // 有焦点且光标不可见时 跳过 requestLayout()
        if (hasFocus() && !isCursorVisible) return
        super.requestLayout()
    }

    inner class MaxLengthFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Room left after the replaced range is removed; for example, with dest length 16 and
            // nothing replaced, remain is 2, so pasting "abcd" keeps only "ab".
            val remain = 18 - (dest.length - (dend - dstart))
            // The toast is shown only when nothing fits at all, not when input is truncated.
            return if (remain <= 0) {
                ToastUtil.getInstance().postToast(context.getString(R.string.voice_room_notice_max_text_size_hint), true)
                // 内容已达到最大限制
                ""
            } else if (remain >= end - start) {
                null // keep original
            } else {
                var keep = remain + start
                // Cutting after a high surrogate would split a surrogate pair, so one more char is
                // dropped; with remain 1 and a two-char emoji, keep falls back to start and
                // nothing is inserted.
                if (source[keep - 1].isHighSurrogate()) {
                    --keep
                    if (keep == start) {
                        return ""
                    }
                }
                source.subSequence(start, keep)
            }
        }
    }

    /**
     * Returning false from onCreateActionMode stops the action mode from starting, so no cut, copy
     * or select menu appears.
     */
    private class SelectionActionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    /**
     * Same as above for the insertion handle's paste menu.
     */
    private class InsertionActionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
    }
}
