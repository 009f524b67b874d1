/*
 * @Keep stops code shrinking from stripping or renaming this photo list holder.
 */
package com.obvovik.app.event.verify

import androidx.annotation.Keep

@Keep
data class SelfVerifyData(val photos : List<String>)
