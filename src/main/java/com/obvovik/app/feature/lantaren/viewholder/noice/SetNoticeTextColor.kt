/*
 * Parses the notice's text color string and stores the resulting int in the shared IntRef when it
 * is run as a function value.
 */
package com.obvovik.app.feature.lantaren.viewholder.noice

import android.graphics.Color
import kotlin.jvm.internal.Ref
import app.notice.NoticeData

internal class SetNoticeTextColor(val color: Ref.IntRef, val data: NoticeData) : () -> Unit {

    override fun invoke() {
        color.element = Color.parseColor(data.textColor())
    }
}
