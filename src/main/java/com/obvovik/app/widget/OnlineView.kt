package com.obvovik.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.fate.model.OnlineInfo

/** A user's online badge: shows the online state's description. */
class OnlineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun bind(info: OnlineInfo) {
        visibility = VISIBLE
        text = info.statusDesc
    }
}
