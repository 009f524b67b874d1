/*
 * Single-line text view that scrolls its text as an endless marquee. TextView runs a marquee only
 * on a focused or selected view, so focus is enabled and isFocused always reports true.
 */
package com.obvovik.app.widget.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        isFocusable = true
        isFocusableInTouchMode = true // 这句是设置跑马灯
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee without end.
        marqueeRepeatLimit = -1

    }

    /**
     * The view reports focus even when another view holds it.
     */
    override fun isFocused(): Boolean {
        return true // 这句是设置跑马灯
    }
}
