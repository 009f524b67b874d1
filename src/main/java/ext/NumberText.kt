package ext

import app.util3.AppUtils

/** This number text cut (not rounded) to two decimals, e.g. "12.349" gives "12.34"; other text as it is. */
fun String.formatFloorTwoDecimals(): String = AppUtils.formatFloorTwoDecimals(this)
