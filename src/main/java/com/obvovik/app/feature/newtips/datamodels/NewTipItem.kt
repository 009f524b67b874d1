/*
 * Holds a tip count per type in an AtomicInteger. updateNum swaps in the new count and reports
 * whether it changed.
 */
package com.obvovik.app.feature.newtips.datamodels

import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicInteger

@Keep
class NewTipItem(val type: String) {

    private val mNum = AtomicInteger()

    val num: Int
        get() = mNum.get()

    fun updateNum(newNum: Int): Boolean {
        return mNum.getAndSet(newNum) != newNum
    }
}
