/*
 * Shows a user's remark as a single text, cut to 14 characters by a length filter that every
 * constructor installs, and then passes the view, 12 and the user's uid to ViewUtils.bindUser.
 */
package com.obvovik.app.view.text

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obvovik.base.model.User
import ui.ViewUtils

class UserNameTextView: AppCompatTextView {
    constructor(context: Context): super(context) {
        applyLengthFilter()
    }

    fun setUser(user: User) {
        // TextView applies its filters on setText, so a remark longer than 14 characters is
        // truncated here.
        text = user.remark
        ViewUtils.bindUser(this,12,user.uid)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyLengthFilter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyLengthFilter()
    }

    private fun applyLengthFilter() {
        // Assigning a new array replaces any filters set before, leaving only this one.
        filters = arrayOf(InputFilter.LengthFilter(14))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
