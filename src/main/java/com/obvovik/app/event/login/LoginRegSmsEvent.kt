/*
 * Event holding the code field from the send-verification-code response.
 */
package com.obvovik.app.event.login

import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent

/**发送验证码接口请求完成**/
class LoginRegSmsEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {
    val code: String = jsonData.optString("code")
}
