package com.obvovik.base.utils.extensions

/** Converts [dp] to pixels by the system display metrics, as [Int.dpToPx] does. */
fun dpToPx(dp: Int): Float = dp.dpToPx()
