/*
 * Generic response envelope with fastjson field mapping: a code, a message, server time, extra
 * data holding a config hash and a dev-mode flag, and a typed payload. Every field is nullable.
 */
package com.obvovik.app.event

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class BaseResponse<D>(
    @JSONField(name = "code")
    val code: String?,
    @JSONField(name = "message")
    val message: String?,
    @JSONField(name = "serverTime")
    val serverTime: Long?,
    @JSONField(name = "extData")
    val extData: ExtData?,
    @JSONField(name = "data")
    val data: D?
) {
    @Keep
    data class ExtData(
        @JSONField(name = "remoteConfigHash")
        val remoteConfigHash: String?,
        @JSONField(name = "inDevMode")
        val inDevMode: Boolean?
    )
}
